package com.belnorex.dictionaries.bean;

import java.io.Serializable;

/**
 * The detailed explanation and the usage of an idiom; both default to "".
 */
public class DetailDataBean implements Serializable {
    private String explain = "";
    private String grammar = "";

    public DetailDataBean() {
    }

    public DetailDataBean(String explain, String grammar) {
        this.explain = explain;
        this.grammar = grammar;
    }

    public String getExplain() {
        return explain;
    }

    public String getGrammar() {
        return grammar;
    }
}
