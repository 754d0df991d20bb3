/*
 * Read-only holder for a parsed search-list answer: getRet_array gives the results, and each
 * result's getName gives its name list.
 */
package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * Answer of hanyu/ajax/search_list: {"ret_array":[{"name":["…"]}]}; name.get(0) is the word.
 */
public class GatherDataMoldel {
    private List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public static class RetArrayBean {
        private List<String> name;

        public List<String> getName() {
            return name;
        }
    }
}
