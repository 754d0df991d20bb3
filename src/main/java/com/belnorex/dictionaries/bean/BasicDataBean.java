/*
 * Value object for one idiom page. It is built either empty, with every field at its default, or
 * with all nine values at once. There are no setters, so fields are set only through a
 * constructor. Being Serializable, it can be written whole with Java serialisation.
 */
package com.belnorex.dictionaries.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The basic data of an idiom page. Every text defaults to "" and every list to empty.
 */
public class BasicDataBean implements Serializable {
    private String title = "";
    private String pinyin = "";
    private String pronunciation = "";
    private String interpretation = "";
    private String source = "";
    private String story = "";
    private String example = "";
    private ArrayList<String> synonyms = new ArrayList<>();
    private ArrayList<String> antonyms = new ArrayList<>();

    public BasicDataBean() {
    }

    public BasicDataBean(String title, String pinyin, String pronunciation, String interpretation, String source,
                         String story, String example, ArrayList<String> synonyms, ArrayList<String> antonyms) {
        // Values are stored as given, so a null argument replaces the "" or empty-list default.
        this.title = title;
        this.pinyin = pinyin;
        this.pronunciation = pronunciation;
        this.interpretation = interpretation;
        this.source = source;
        this.story = story;
        this.example = example;
        this.synonyms = synonyms;
        this.antonyms = antonyms;
    }

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    // The audio url, or "" when the page has none.
    public String getPronunciation() {
        return pronunciation;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public String getSource() {
        return source;
    }

    public String getStory() {
        return story;
    }

    public String getExample() {
        return example;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean.
     */
    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
