/*
 * Shows an idiom's example sentence and its usage note. initView takes the example from the basic
 * bean and the usage from the detail bean, both read from the fragment arguments. It shows each
 * text, or a placeholder when the text has at most one character, and replaces the scroll view
 * with the no-data view only when both are empty.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;

import app.base.BaseFragment;

/**
 * 例句与用法
 */

public class ExampleFragment extends BaseFragment {


    @BindView(R.id.tv_example)
    public TextView tv_example;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_grammar)
    public TextView tv_grammar;
    @BindView(R.id.tv_none_data)
    public TextView tv_none_data;

    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_example;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        Bundle arguments = getArguments();
        if (arguments != null) {
            basicData = (BasicDataBean) arguments.getSerializable("basicData");
            detailData = (DetailDataBean) arguments.getSerializable("detailData");
        }

        // Both start as "" so that a missing bean behaves like an empty text and reaches the
        // placeholder branch.
        String example = "";
        String grammar = "";

        if (basicData != null) {
            example = basicData.getExample();
        }

        if (detailData != null) {
            grammar = detailData.getGrammar();
        }

        if (example.length() > 1) {
            tv_example.setText(example);
        } else {
            tv_example.setText("该成语暂无例句");
        }

        if (grammar.length() > 1) {
            tv_grammar.setText(grammar);
        } else {
            tv_grammar.setText("该成语暂无用法介绍");
        }

        // A one-character text shows its placeholder but does not count as empty here, since this
        // check needs length 0.
        if (grammar.length() <= 0 && example.length() <= 0) {
            scroll_basic.setVisibility(View.GONE);
            tv_none_data.setVisibility(View.VISIBLE);
        }

    }



}
