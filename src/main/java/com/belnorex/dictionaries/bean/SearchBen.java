/*
 * Mirrors the suggestion answer in three levels: getData, then getRet_array, then each
 * suggestion's title and type. type stays a list of strings, matching the JSON array.
 */
package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * Answer of hanyu/ajax/sugs: {"data":{"ret_array":[{"title":"…","type":["term"]}]}}.
 */
public class SearchBen {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RetArrayBean> ret_array;

        public List<RetArrayBean> getRet_array() {
            return ret_array;
        }

        public static class RetArrayBean {
            private String title;
            // "term" for words and characters, "idiom" for idioms.
            private List<String> type;

            public String getTitle() {
                return title;
            }

            public List<String> getType() {
                return type;
            }
        }
    }
}
