package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * A sub-group of a PinYinSql group: {"p":"ai","s":[SBean…]}; p is its label (a pinyin syllable or
 * a radical).
 */
public class DBean {
    private String p;
    private List<SBean> s;
    public boolean isSelect;

    public String getP() {
        return p;
    }

    public List<SBean> getS() {
        return s;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
