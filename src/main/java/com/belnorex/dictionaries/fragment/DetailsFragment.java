/*
 * Shows a details layout whose first text block can be collapsed to a fixed height or expanded to
 * fit its content. Clicking the more icon flips the shared expanded flag, resizes the text through
 * its layout params, mirrors the flag in the icon's selected state and returns the scroll view to
 * the top.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;

import app.base.LazyLoadFragment;
import support.utils.DensityUtils;

public class DetailsFragment extends LazyLoadFragment {
    @BindView(R.id.tv_content_1)
    public TextView tvContent1;
    @BindView(R.id.iv_more_1)
    public ImageView ivMore1;

    @BindView(R.id.tv_content_2)
    public TextView tvContent2;
    @BindView(com.bfy.adlibrary.R.id.tv_empty)
    public TextView tvEmpty;

    @BindView(R.id.ll_jibenshiyi)
    public LinearLayout llJibenshiyi;
    @BindView(R.id.ll_xiangxishiyi)
    public LinearLayout llXiangxishiyi;
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.scroll)
    public ScrollView scroll;

    /**
     * Starts collapsed, so the first click expands; it stays in step with the icon's selected
     * state because both are set from it in toggleExpand.
     */
    public boolean expanded = false;
    public int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details;
    }

    @Override
    public void initView() {
        ivMore1.setOnClickListener(v -> toggleExpand(tvContent1.getLayoutParams(), v));
    }

    @Override
    public void loadData() {

    }

    public void toggleExpand(ViewGroup.LayoutParams layoutParams, View iv) {
        // Example: expanded goes from false to true, so height becomes -2
        // (ViewGroup.LayoutParams.WRAP_CONTENT) and the text grows to fit; the next call sets the
        // DensityUtils.dp2px(150.0F) height again.
        expanded = !expanded;
        layoutParams.height = expanded ? (int) -2 : DensityUtils.dp2px(150.0F);

        // Reassigning the params is what makes the view lay out again; changing the height field
        // alone would not resize it.
        tvContent1.setLayoutParams(layoutParams);
        iv.setSelected(expanded);

        // Brings the start of the text back into view after either change of height.
        scroll.scrollTo(0, 0);
    }
}
