package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * A stroke-count group: {"l":"1画","w":["一","乙"]}. isSelect is screen state.
 */
public class BiHuaBen {
    private String l;
    private List<String> w;
    public boolean isSelect;

    public String getL() {
        return l;
    }

    public List<String> getW() {
        return w;
    }
}
