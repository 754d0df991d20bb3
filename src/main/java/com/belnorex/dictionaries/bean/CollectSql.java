package com.belnorex.dictionaries.bean;

/**
 * A collected entry; type "1" is a character, "2" a word.
 */
public class CollectSql {
    private final String title;
    private final String type;

    public CollectSql(String title, String type) {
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
