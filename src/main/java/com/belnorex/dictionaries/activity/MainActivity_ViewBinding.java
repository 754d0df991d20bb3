/*
 * Binds MainActivity's view fields by looking up each id in the given source view with
 * ButterKnife's Utils and casting it to the field's type. Every lookup is required, so a layout
 * that lacks one of these ids fails in the constructor rather than leaving a null field. unbind()
 * is empty, so the activity keeps every reference after unbinding.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread. It assigns straight into the activity's non-private fields, so
     * each target field has to stay at least package-visible for this to compile.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // The quoted text is only the field description used in the error message when the id is
        // missing. It has no effect on a successful lookup.
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
        target.tvTq = Utils.findRequiredViewAsType(source, R.id.tv_tq, "field 'tvTq'", TextView.class);
        target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
        target.mClMainAct = Utils.findRequiredViewAsType(source, R.id.cl_main_act, "field 'mClMainAct'", ConstraintLayout.class);
        // viewTag is taken as a plain View with no cast, so any widget type with id viewTag1 is
        // accepted.
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag1, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);

        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);

        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
