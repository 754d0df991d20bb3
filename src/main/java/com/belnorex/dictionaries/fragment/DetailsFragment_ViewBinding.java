/*
 * Binds each annotated view field of DetailsFragment by looking up its id in the inflated view and
 * casting it to the field's type. Every lookup is required: a missing id or a view of another type
 * throws while the fragment's view is created, with the quoted field name in the message.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class DetailsFragment_ViewBinding implements Unbinder {
    @UiThread
    public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
        target.ivMore1 = Utils.findRequiredViewAsType(source, R.id.iv_more_1, "field 'ivMore1'", ImageView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
        // This id comes from the ad library's R class, so the layout must contain a view with that
        // library id rather than one from the app's own resources.
        target.tvEmpty = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llJibenshiyi = Utils.findRequiredViewAsType(source, R.id.ll_jibenshiyi, "field 'llJibenshiyi'", LinearLayout.class);
        target.llXiangxishiyi = Utils.findRequiredViewAsType(source, R.id.ll_xiangxishiyi, "field 'llXiangxishiyi'", LinearLayout.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
