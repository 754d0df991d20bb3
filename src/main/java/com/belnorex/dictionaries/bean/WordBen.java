package com.belnorex.dictionaries.bean;

/**
 * A word opened on a detail page; add_data puts it at the front of the search history.
 */
public class WordBen {
    public void add_data(String word) {
        DBUtils.saveHistorySQL(word, "");
    }
}
