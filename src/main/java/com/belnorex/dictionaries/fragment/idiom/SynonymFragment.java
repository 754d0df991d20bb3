/*
 * Lists an idiom's synonyms and antonyms from the basic bean in the fragment arguments, each in
 * its own GridView. Each list becomes single-key maps, capped at six, that a SimpleAdapter binds
 * to R.id.tv_idiom_item, and each grid gets its own SynonymItemClickListener built with this
 * fragment. An empty list hides its grid and shows its own empty-list text. When both are empty,
 * the whole scroll view gives way to the no-data view.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.BasicDataBean;

import app.base.BaseFragment;
import app.listener.SynonymItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 近反义
 */
public class SynonymFragment extends BaseFragment {

    // 近义词内容
    @BindView(R.id.gv_synonym)
    public GridView gv_synonym;
    // 反义词内容
    @BindView(R.id.gv_antonym)
    public GridView gv_antonym;
    // 获取不到数据时
    @BindView(R.id.tv_none_data)
    public TextView none_data;
    // 滚动控件
    @BindView(R.id.scroll_basic)
    public NestedScrollView scroll_basic;
    /**
     * Shown in place of gv_synonym when there are no synonyms.
     */
    @BindView(R.id.tv_none_synonym)
    public TextView tv_none_synonym;
    @BindView(R.id.tv_none_antonym)
    public TextView tv_none_antonym;

    /**
     * It has no default, so it stays null without arguments, and initView then keeps the empty
     * lists it created.
     */
    public BasicDataBean basicData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_synonym;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            basicData = (BasicDataBean) arguments.getSerializable("basicData");
        }

        // Both start as empty lists, so a missing bean leads to the empty-list views instead of a
        // null list.
        List<String> synonymList = new ArrayList<>();
        List<String> antonymList = new ArrayList<>();

        if (basicData != null) {
            synonymList = basicData.getSynonyms();
            antonymList = basicData.getAntonyms();
        }

        // At most 3 * 2 = 6 entries per list are shown, so 8 synonyms show only the first 6.
        int columnCount = 3;// 定义显示的个数
        ArrayList<Map<String, Object>> list = new ArrayList<>();

        if (synonymList.size() > 0) {

            // The loop walks the whole list, but only indices 0 to columnCount * 2 - 1 are added.
            for (int i = 0; i < synonymList.size(); i++) {
                if (i < columnCount * 2) {
                    Map<String, Object> map = new HashMap<>();
                    // The key must match the from-array given to SimpleAdapter below, or the item
                    // TextView is left blank.
                    map.put("近义词", synonymList.get(i));
                    list.add(map);
                }
            }

            SimpleAdapter adapter_synonym = new SimpleAdapter(getContext(), list, R.layout.detail_gv_synonym_item, new String[]{
                    "近义词"
            }, new int[]{R.id.tv_idiom_item});

            gv_synonym.setAdapter(adapter_synonym);
            gv_synonym.setOnItemClickListener(new SynonymItemClickListener(this));

        } else {
            gv_synonym.setVisibility(View.GONE);
            tv_none_synonym.setVisibility(View.VISIBLE);
        }

        // A new list is needed because adapter_synonym keeps the first one, and adding antonyms to
        // it would also show them in the synonym grid.
        list = new ArrayList<>();

        if (antonymList.size() > 0) {

            for (int i = 0; i < antonymList.size(); i++) {
                if (i < columnCount * 2) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("反义词", antonymList.get(i));
                    list.add(map);
                }
            }

            SimpleAdapter adapter_antonym = new SimpleAdapter(getContext(), list, R.layout.detail_gv_synonym_item, new String[]{
                    "反义词"
            }, new int[]{R.id.tv_idiom_item});

            gv_antonym.setAdapter(adapter_antonym);
            gv_antonym.setOnItemClickListener(new SynonymItemClickListener(this));

        } else {

            gv_antonym.setVisibility(View.GONE);
            tv_none_antonym.setVisibility(View.VISIBLE);
        }

        if (synonymList.size() <= 0 && antonymList.size() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            none_data.setVisibility(View.VISIBLE);
        }

    }
}
