/*
 * Maps one group title to a fixed list of category words chosen by the switch. The list is built
 * once in the constructor and getIdioms returns that same list.
 */
package com.belnorex.dictionaries.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The idiom categories of one TypeDataBean group; each is searched as "<category>的成语".
 */
public class IdiomDataBean {
    private final List<String> idioms;

    public IdiomDataBean(String title) {
        // Known titles get a fixed-size Arrays.asList list, whose add and remove throw. Any other
        // title gets an empty ArrayList, and a null title throws NullPointerException.
        switch (title) {
            case "季节":
                idioms = Arrays.asList("春天", "夏天", "秋天", "冬天");
                break;
            case "动物":
                idioms = Arrays.asList("龙", "虎", "马", "鸟", "鱼");
                break;
            case "数字":
                idioms = Arrays.asList("一", "三", "五", "十", "百", "千", "万");
                break;
            case "自然":
                idioms = Arrays.asList("山", "水", "风", "雨", "花", "月");
                break;
            case "人物":
                idioms = Arrays.asList("英雄", "君子", "老师", "朋友");
                break;
            default:
                idioms = new ArrayList<>();
                break;
        }
    }

    public List<String> getIdioms() {
        return idioms;
    }
}
