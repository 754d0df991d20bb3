/*
 * Toggles two collapsible text blocks in a BasicFragment. Each arrow click switches its block
 * between at most 5 and at most 200 visible lines, reapplies the text through
 * AnimationUtils.setCollapsibleText and rotates the arrow. The parity of that block's counter in
 * the fragment picks the direction.
 */
package app.listener;

import android.view.View;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.fragment.idiom.BasicFragment;

import app.base.BaseFragment;
import common.util.AnimationUtils;

/**
 * 两段释义文本的展开/收起切换，并旋转箭头图标。
 */
public class ExpandToggleListener implements BaseFragment.FragmentClickListener {

    public final BasicFragment fragment;

    public ExpandToggleListener(BasicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_interpretation_pop: {
                // The pivot at the view's centre makes setRotation turn the arrow in place: 180
                // degrees marks expanded, 0 collapsed.
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
                // Counter 0 expands, 1 collapses, 2 expands again, and so on; the increment below
                // flips the parity for the next tap.
                if (fragment.interpretationExpandCount % 2 == 0) {
                    fragment.tv_interpretation.setMaxLines(200);
                    AnimationUtils.setCollapsibleText(fragment.tv_interpretation, fragment.interpretationText);
                    v.setRotation(180f);
                } else {
                    fragment.tv_interpretation.setMaxLines(5);
                    AnimationUtils.setCollapsibleText(fragment.tv_interpretation, fragment.interpretationText);
                    v.setRotation(0f);
                }
                // After the line limit changes, scroll_basic is moved to the arrow's own scroll
                // offsets.
                fragment.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
                fragment.interpretationExpandCount++;
                break;
            }
            // Same steps for the second block, with its own counter and text.
            case R.id.img_explain_pop: {
                v.setPivotX(v.getWidth() / 2);
                v.setPivotY(v.getHeight() / 2);
                if (fragment.explainExpandCount % 2 == 0) {
                    fragment.tv_explain.setMaxLines(200);
                    AnimationUtils.setCollapsibleText(fragment.tv_explain, fragment.explainText);
                    v.setRotation(180f);
                } else {
                    fragment.tv_explain.setMaxLines(5);
                    AnimationUtils.setCollapsibleText(fragment.tv_explain, fragment.explainText);
                    v.setRotation(0f);
                }
                fragment.scroll_basic.scrollTo(v.getScrollX(), v.getScrollY());
                fragment.explainExpandCount++;
                break;
            }
        }
    }
}
