/*
 * Binds HuiYaunActivity's status-bar spacer and its two price TextViews from the inflated layout;
 * a missing id or another view type throws during binding, and no clicks are wired here.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;

import butterknife.internal.Utils;

public class HuiYaunActivity_ViewBinding implements Unbinder {
  @UiThread
  public HuiYaunActivity_ViewBinding(HuiYaunActivity target, View source) {
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
