package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import g.b.b;
import g.b.c_2;

/**
 * Assigns AboutActivity's bound fields from source by view id, each with the view type the field
 * expects.
 */
public class AboutActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.tvBanben = c_2.b(source, R.id.tv_banben, "field 'tvBanben'", MyTextViewBold.class);
        target.version = c_2.b(source, R.id.tv_version, "field 'version'", TextView.class);
        target.app_name = c_2.b(source, R.id.app_name, "field 'app_name'", MyTextViewBold.class);
        target.viewTag = c_2.a(source, R.id.viewTag, "field 'viewTag'");
        target.iv_new_update = c_2.b(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
        target.cl_about = c_2.b(source, R.id.cl_about, "field 'cl_about'", LinearLayout.class);
        // Both links route to onViewClicked, which tells them apart by view id. Adding a link
        // means adding a case there as well.
        c_2.a(source, R.id.push_privacy, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        c_2.a(source, R.id.push_termsofuse, "method 'onViewClicked'").setOnClickListener(new b() {
            @Override
            public void a(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

}
