/*
 * Shows an idiom's basic interpretation and its explanation, each as collapsible text with its own
 * toggle icon. initView reads two serialized beans from the fragment arguments and turns each "。 "
 * into "。\n" so every sentence starts a new line. It then fills each TextView through
 * AnimationUtils.setCollapsibleText, or with a placeholder when the text has at most one
 * character, and swaps the scroll view for the no-data view when both texts are empty. After a 30
 * ms delay each icon is shown only if its TextView's text then contains "...", and both icons
 * share one ExpandToggleListener.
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
import com.belnorex.dictionaries.bean.DetailDataBean;

import app.base.BaseFragment;
import app.listener.ExpandToggleListener;
import common.util.AnimationUtils;

/**
 * 成语释义内容显示
 */
public class BasicFragment extends BaseFragment {

    @BindView(R.id.tv_interpretation)
    public TextView tv_interpretation;                      // 基本释义内容
    @BindView(R.id.scroll_basic)
    public ScrollView scroll_basic;
    @BindView(R.id.tv_explain)
    public TextView tv_explain;                             // 成语解释内容
    @BindView(R.id.img_interpretation_pop)
    public ImageView img_interpretation_pop;                // 基本释义展开收起
    @BindView(R.id.img_explain_pop)
    public ImageView img_explain_pop;                       // 成语解释展开收起
    @BindView(R.id.tv_none_data)
    public TextView none_data;                              // 数据为空

    public int interpretationExpandCount = 0;               // 基本释义展开收起次数 偶数展开 奇数收起
    public int explainExpandCount = 0;                      // 成语解释展开收起次数
    /**
     * These default to empty beans, but initView overwrites them with null when arguments exist
     * without the key, which is why each later use checks for null.
     */
    public BasicDataBean basicData = new BasicDataBean();
    public DetailDataBean detailData = new DetailDataBean();
    /**
     * Both stay "" when the matching bean is missing, so the later length() calls never see null
     * from that case.
     */
    public String interpretationText = "";                  // 基本释义内容
    public String explainText = "";                         // 成语解释内容

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basic;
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

        if (basicData != null) {
            // Example: "A。 B。" becomes "A。\nB。", while a full stop with no space after it is left
            // as it is.
            interpretationText = basicData.getInterpretation().replace("。 ","。\n");
       }

        if (detailData != null) {
            explainText = detailData.getExplain().replace("。 ","。\n");
        }

        // Needs more than one character, so a one-character text gets the placeholder and a hidden
        // icon. It still counts as present for the no-data check below, which only fires on length
        // 0.
        if (interpretationText != null && interpretationText.length() > 1) {
            AnimationUtils.setCollapsibleText(tv_interpretation, interpretationText);
        } else {
            tv_interpretation.setText("暂无该成语的基本释义");
            img_interpretation_pop.setVisibility(View.GONE);
        }

        if (explainText != null && explainText.length() > 1) {
            AnimationUtils.setCollapsibleText(tv_explain, explainText);
        } else {
            tv_explain.setText("暂无该成语的解释");
            img_explain_pop.setVisibility(View.GONE);
        }

        if (interpretationText.length() <= 0 && explainText.length() <= 0) {
            none_data.setVisibility(View.VISIBLE);
            scroll_basic.setVisibility(View.GONE);
        }

        /*
         * 由于加载了展开收起动画，在要在TextView完全加载后判断是否需要添加展开收起图标
         */
        new Handler().postDelayed(() -> {
            // The delayed check runs on the current thread's looper after the branches above, so
            // its result replaces the visibility they set; a placeholder contains no "...", so its
            // icon ends up hidden.
            if (tv_interpretation.getText().toString().contains("...")) {
                img_interpretation_pop.setVisibility(View.VISIBLE);
            } else {
                img_interpretation_pop.setVisibility(View.GONE);
            }

            if (tv_explain.getText().toString().contains("...")) {
                img_explain_pop.setVisibility(View.VISIBLE);
            } else {
                img_explain_pop.setVisibility(View.GONE);
            }

        }, 30);

        // One listener built with this fragment serves both icons, so the toggle handling lives
        // outside this class.
        bindClicks(new int[]{R.id.img_interpretation_pop, R.id.img_explain_pop}, new ExpandToggleListener(this));
    }
}
