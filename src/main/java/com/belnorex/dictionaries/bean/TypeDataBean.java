package com.belnorex.dictionaries.bean;

import java.util.Arrays;
import java.util.List;

/**
 * The groups of the idiom categories; IdiomDataBean holds each group's categories.
 */
public class TypeDataBean {
    private final List<String> titles = Arrays.asList("季节", "动物", "数字", "自然", "人物");

    public List<String> getTitles() {
        return titles;
    }
}
