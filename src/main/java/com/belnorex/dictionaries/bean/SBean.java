package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * In the JSON, {"p":"ài","w":["爱","碍"]}: a heading and its characters (for bushou.json each entry
 * is the character followed by its pinyin, e.g. "丁dīng"). The screen also builds grid rows from it:
 * type 1 is a heading row showing p, type 4 a character cell showing content.
 */
public class SBean {
    private String p;
    private List<String> w;
    private String content;
    private int type;

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public List<String> getW() {
        return w;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
