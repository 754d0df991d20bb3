/*
 * Binds Details2Activity's views by id into its public fields: header layout, pinyin text, tab,
 * pager, toolbar buttons, voice area, refresh text, and the no-network and content layouts. No
 * click listeners are set here; the activity registers its own through setOnClick in initView.
 * unbind releases nothing.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.uitls.CustomTab;


public class Details2Activity_ViewBinding implements Unbinder {

    @UiThread
    public Details2Activity_ViewBinding(Details2Activity target, View source) {
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvPinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
        // These three lookups store no result. Their only effect is that binding fails unless the
        // layout has views with these ids and types.
        Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivShard = Utils.findRequiredViewAsType(source, R.id.iv_shard, "field 'ivShard'", ImageView.class);
        // vl_voice is bound as a ConstraintLayout; initView shows or hides it depending on whether
        // an audio link was found.
        target.vlvoice = Utils.findRequiredViewAsType(source, R.id.vl_voice, "field 'vlvoice'", ConstraintLayout.class);
        target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);

        // noNet and showLayout are toggled against each other in initView according to the network
        // state.
        target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
        target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
