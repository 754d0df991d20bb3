/*
 * Reads pinyin.json through Gson into PinYinSql groups and flattens them into two parallel lists
 * for a SimpleExpandableListAdapter, where group i's title and child lines sit at index i of
 * groups and children. Each group's lines cover every syllable and every tone inside it. A parse
 * that yields null leaves both lists empty, so the screen shows an empty list and nothing is
 * expanded.
 */
package com.belnorex.dictionaries.activity;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.google.gson.Gson;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.DBean;
import com.belnorex.dictionaries.bean.PinYinSql;
import com.belnorex.dictionaries.bean.SBean;

import app.ad.AdUtils;
import app.base.BaseActivity;
import app.idiom.callbacks.ExpandGroupRunnable;
import app.idiom.callbacks.PinYinListTypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The groups of pinyin.json as an expandable text list: one group per initial letter, one line per
 * syllable with its characters ("ài  爱 艾 碍"). The first group opens with the screen.
 */
public class TextListViewActivity extends BaseActivity {
    public ExpandableListView expandableListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_list_view;
    }

    @Override
    public String getThisTitle() {
        return getString(R.string.tv_home_pinyin);
    }

    @Override
    public void initData() {
        expandableListView = findViewById(R.id.expandableListView);
        // The type token supplies the generic List of PinYinSql type, which Gson cannot get from
        // the class alone.
        List<PinYinSql> pinYinList = new Gson().fromJson(AdUtils.readAssetText("pinyin.json", this), new PinYinListTypeToken(this).getType());
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        if (pinYinList != null) {
            for (PinYinSql group : pinYinList) {
                // The "text" key is the one the adapter's from-array maps to the row's TextView.
                groups.add(Collections.singletonMap("text", group.getL()));
                List<Map<String, String>> lines = new ArrayList<>();
                for (DBean syllable : group.getD()) {
                    for (SBean tone : syllable.getS()) {
                        // A syllable with two tones adds two lines, one per SBean; the characters
                        // are joined by single spaces and set apart from the pinyin by two spaces.
                        lines.add(Collections.singletonMap("text", tone.getP() + "  " + TextUtils.join(" ", tone.getW())));
                    }
                }
                children.add(lines);
            }
        }
        // Group rows and child rows use their own layouts, and each binds "text" to its single
        // view.
        expandableListView.setAdapter(new SimpleExpandableListAdapter(this,
                groups, R.layout.item_text_list_group, new String[]{"text"}, new int[]{R.id.tv_group},
                children, R.layout.item_text_list_child, new String[]{"text"}, new int[]{R.id.tv_child}));
        // Expanding waits until the list is attached, so the first group opens animated.
        if (groups.size() > 0) {
            // Posted only when there is a first group to open.
            expandableListView.post(new ExpandGroupRunnable(this));
        }
    }
}
