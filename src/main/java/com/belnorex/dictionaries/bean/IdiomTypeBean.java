/*
 * Three nested levels mirror the asset: totalArray holds groups, each group's cates holds
 * categories, and each category's idiom list holds the idiom strings. All the classes expose
 * getters only.
 */
package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * Asset idiom.json: {"totalArray":[{"cates":[{"idiom":["…"]}]}]}.
 */
public class IdiomTypeBean {
    private List<IdiomTotalBean> totalArray;

    public List<IdiomTotalBean> getTotalArray() {
        return totalArray;
    }

    public static class IdiomTotalBean {
        private List<CatesBean> cates;

        public List<CatesBean> getCates() {
            return cates;
        }

        public static class CatesBean {
            private List<String> idiom;

            public List<String> getIdiom() {
                return idiom;
            }
        }
    }
}
