package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.uitls.CustomTab;

import g.b.c_2;

/**
 * Assigns Details2Activity's views by id with the expected types. Click handling is wired in
 * initView through setOnClick, not here.
 */
public class Details2Activity_ViewBinding implements Unbinder {

    @UiThread
    public Details2Activity_ViewBinding(Details2Activity target, View source) {
        target.llLayout = c_2.b(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
        target.tvPinyin = c_2.b(source, R.id.tv_pinyin, "field 'tvPinyin'", TextView.class);
        // These three lookups store no field but still resolve tv_bushou, tv_bihua and tv_wubi as
        // TextViews in the layout.
        c_2.b(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
        c_2.b(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
        c_2.b(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
        target.tab = c_2.b(source, R.id.tab, "field 'tab'", CustomTab.class);
        target.vpPager = c_2.b(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        // The ids bound from here on must match the cases in Details2Activity.onNoDoubleClick, or
        // clicks on these views are ignored.
        target.ivBack = c_2.b(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivCollect = c_2.b(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivShard = c_2.b(source, R.id.iv_shard, "field 'ivShard'", ImageView.class);
        target.vlvoice = c_2.b(source, R.id.vl_voice, "field 'vlvoice'", ConstraintLayout.class);
        target.shuaxin = c_2.b(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);

        target.noNet = c_2.b(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
        target.showLayout = c_2.b(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
    }

}
