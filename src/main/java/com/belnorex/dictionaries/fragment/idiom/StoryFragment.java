/*
 * Shows an idiom's source and story as collapsible texts taken from the basic bean in the fragment
 * arguments, with "。 " turned into "。\n". Each text longer than one character goes through
 * AnimationUtils.setCollapsibleText; otherwise a placeholder is shown and its icon hidden. After
 * 30 ms each icon is shown only if its text contains "...". The icons' clicks are wired in
 * StoryFragment_ViewBinding, which reads this fragment's counters and texts.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.BasicDataBean;

import app.base.BaseFragment;
import common.util.AnimationUtils;

/**
 * 成语出处与典故
 */

public class StoryFragment extends BaseFragment {


    @BindView(R.id.tv_source)
    public TextView tv_source;
    @BindView(R.id.tv_story)
    public TextView tv_story;
    @BindView(R.id.img_source_pop)
    public ImageView img_source;
    @BindView(R.id.img_story_pop)
    public ImageView img_story;
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_none_data)
    public TextView none_data;

    /**
     * Read and incremented by the icon click handlers in StoryFragment_ViewBinding, so at 0 the
     * first click expands the text.
     */
    public int sourceExpandCount = 0;                       // 出处展开收起次数 偶数展开 奇数收起
    public int storyExpandCount = 0;                        // 典故展开收起次数
    /**
     * Kept after initView because each click re-applies the full text with
     * AnimationUtils.setCollapsibleText.
     */
    public String sourceText = "";                          // 成语出处内容
    public String storyText = "";                           // 成语典故内容
    public BasicDataBean basicData = new BasicDataBean();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story;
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

        if (basicData != null) {
            sourceText = basicData.getSource().replace("。 ","。\n");
            storyText = basicData.getStory().replace("。 ","。\n");
        }

        if (sourceText != null && sourceText.length() > 1) {
            AnimationUtils.setCollapsibleText(tv_source, sourceText);
        } else {
            tv_source.setText("暂无该成语的出处");
            img_source.setVisibility(View.GONE);
        }

        if (storyText != null && storyText.length() > 1) {
            AnimationUtils.setCollapsibleText(tv_story, storyText);
        } else {
            tv_story.setText("暂无该成语的典故");
            img_story.setVisibility(View.GONE);
        }

        // Needs both lengths at 0, so a one-character text shows its placeholder but keeps the
        // scroll view visible.
        if (sourceText.length() <= 0 && storyText.length() <= 0) {
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }

        /*
         * 由于加载了展开收起动画，在要在TextView完全加载后判断是否需要添加展开收起图标
         */
        new Handler().postDelayed(() -> {
            // Posted on the current thread's looper, this runs after the branches above and
            // replaces the icon visibility they set.
            if (tv_source.getText().toString().contains("...")) {
                img_source.setVisibility(View.VISIBLE);
            } else {
                img_source.setVisibility(View.GONE);
            }

            if (tv_story.getText().toString().contains("...")) {
                img_story.setVisibility(View.VISIBLE);
            } else {
                img_story.setVisibility(View.GONE);
            }

        }, 30);

    }
}
