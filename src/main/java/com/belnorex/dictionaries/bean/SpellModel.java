package com.belnorex.dictionaries.bean;

import org.jsoup.select.Elements;

/**
 * A titled piece of a detail page: a pronunciation (pinyin, audio url), an example sentence (word,
 * sentence), a synonym (group "0" or antonym group "1", word), or an explanation block (its text,
 * its html elements).
 */
public class SpellModel {
    public String title;
    public String content;
    public Elements html;

    public SpellModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public SpellModel(String title, Elements html) {
        this.title = title;
        this.html = html;
    }
}
