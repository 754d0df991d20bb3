/*
 * Binds IdiomDetailActivity's views by id from the source view, filling the fields declared with
 * @BindView. Each lookup is required, so a view that is missing or of another type makes the
 * constructor throw. unbind is empty, so the fields keep their view references afterwards.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idiom.dictionary.app.R;


public class IdiomDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public IdiomDetailActivity_ViewBinding(IdiomDetailActivity target, View source) {
        target.tv_detail_basic = Utils.findRequiredViewAsType(source, R.id.tv_detail_basic, "field 'tv_detail_basic'", TextView.class);
        target.tv_detail_story = Utils.findRequiredViewAsType(source, R.id.tv_detail_story, "field 'tv_detail_story'", TextView.class);
        target.tv_detail_synonym = Utils.findRequiredViewAsType(source, R.id.tv_detail_synonym, "field 'tv_detail_synonym'", TextView.class);
        target.tv_detail_example = Utils.findRequiredViewAsType(source, R.id.tv_detail_example, "field 'tv_detail_example'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail_fragment, "field 'viewPager'", ViewPager.class);
        target.img_tab_line = Utils.findRequiredViewAsType(source, R.id.img_tab_line, "field 'img_tab_line'", ImageView.class);
        // Requires that rl exists as a RelativeLayout. The result stays in a local and is not set
        // on target.
        RelativeLayout view = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.img_detail_pay = Utils.findRequiredViewAsType(source, R.id.img_detail_pay, "field 'img_detail_pay'", ImageView.class);
        target.word_layout = Utils.findRequiredViewAsType(source, R.id.word_layout, "field 'word_layout'", LinearLayout.class);
        target.pinyin_layout = Utils.findRequiredViewAsType(source, R.id.pinyin_layout, "field 'pinyin_layout'", LinearLayout.class);
        target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {
    }
}
