/*
 * Binds DetailsActivity's annotated view fields to views in the inflated layout. The constructor
 * looks up each id in source and assigns the result to the matching public field, so those fields
 * must stay public and keep these types. findRequiredViewAsType throws when an id is missing or
 * the view has another type, naming the field in its message. No click handlers are wired here;
 * DetailsActivity registers them itself with setOnClick in initView.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.uitls.CustomTab;

import butterknife.internal.Utils;

public class DetailsActivity_ViewBinding implements Unbinder {
  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'addView'", LinearLayout.class);
    target.tvBushou = Utils.findRequiredViewAsType(source, R.id.tv_bushou, "field 'tvBushou'", TextView.class);
    target.tvBihua = Utils.findRequiredViewAsType(source, R.id.tv_bihua, "field 'tvBihua'", TextView.class);
    target.tvWubi = Utils.findRequiredViewAsType(source, R.id.tv_wubi, "field 'tvWubi'", TextView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivShard = Utils.findRequiredViewAsType(source, R.id.iv_shard, "field 'ivShard'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CustomTab.class);
    target.shuaxin = Utils.findRequiredViewAsType(source, R.id.tv_shuaxin, "field 'shuaxin'", TextView.class);
    target.noNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'noNet'", LinearLayout.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_layout, "field 'showLayout'", LinearLayout.class);
  }

  /**
   * Nothing is released here; the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
