package com.belnorex.dictionaries.bean;

/**
 * A search history entry; type is the result's type list ("term", "idiom"), or "" for a word
 * opened elsewhere.
 */
public class HistorySql {
    private final String title;
    private final String type;

    public HistorySql(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
