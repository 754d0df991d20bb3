package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * A group of pinyin.json / bushou.json: {"l":"A","d":[DBean…]}. isSelect is screen state.
 */
public class PinYinSql {
    private String l;
    private List<DBean> d;
    public boolean isSelect;

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public List<DBean> getD() {
        return d;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
