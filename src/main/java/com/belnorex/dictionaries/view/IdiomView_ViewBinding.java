/*
 * Binds IdiomView's twelve annotated fields to views found under a given root view, with one
 * lookup per field.
 */
package com.belnorex.dictionaries.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;


public class IdiomView_ViewBinding implements Unbinder {
    /**
     * Each lookup finds the view by id below source and casts it to the field's type. The quoted
     * field name goes into the message of the exception thrown when the view is missing or has the
     * wrong type. The annotation requires this to run on the UI thread.
     */
    @UiThread
    public IdiomView_ViewBinding(IdiomView target, View source) {
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_last_idiom = Utils.findRequiredViewAsType(source, R.id.tv_last_idiom, "field 'tv_last_idiom'", TextView.class);
        target.tv_last_tips = Utils.findRequiredViewAsType(source, R.id.tv_last_tips, "field 'tv_last_tips'", TextView.class);
        target.cl_idiom_bg = Utils.findRequiredViewAsType(source, R.id.cl_idiom_bg, "field 'cl_idiom_bg'", ConstraintLayout.class);
        target.tv_single_word_first = Utils.findRequiredViewAsType(source, R.id.tv_single_word_first, "field 'tv_single_word_first'", TextView.class);
        target.tv_single_word_two = Utils.findRequiredViewAsType(source, R.id.tv_single_word_two, "field 'tv_single_word_two'", TextView.class);
        target.tv_single_word_three = Utils.findRequiredViewAsType(source, R.id.tv_single_word_three, "field 'tv_single_word_three'", TextView.class);
        target.tv_single_word_four = Utils.findRequiredViewAsType(source, R.id.tv_single_word_four, "field 'tv_single_word_four'", TextView.class);
        target.iv_select_two = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'iv_select_two'", ImageView.class);
        target.iv_select_three = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'iv_select_three'", ImageView.class);
        target.iv_select_four = Utils.findRequiredViewAsType(source, R.id.iv_select_four, "field 'iv_select_four'", ImageView.class);
        // cl_b is the container that IdiomView shows only after a wrong answer.
        target.cl_b = Utils.findRequiredViewAsType(source, R.id.cl_b, "field 'cl_b'", ConstraintLayout.class);
    }

    /**
     * Leaves every field set, so IdiomView keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
