/*
 * Wires AboutActivity's layout by looking up each view by id and writing it into the activity's
 * public fields. The privacy and terms entries both forward clicks to onViewClicked, which tells
 * them apart by view id. unbind releases nothing.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;


public class AboutActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        // Each required lookup fails if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", MyTextViewBold.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", MyTextViewBold.class);
        target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", LinearLayout.class);
        // DebouncingOnClickListener filters rapid repeated clicks before onViewClicked applies its
        // own one-second guard.
        Utils.findRequiredView(source, R.id.push_privacy, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        Utils.findRequiredView(source, R.id.push_termsofuse, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
