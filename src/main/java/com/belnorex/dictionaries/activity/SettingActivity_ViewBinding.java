/*
 * Binds the settings layout's membership row to llHuiyuan; the lookup is required, so the layout
 * must hold a LinearLayout with that id.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class SettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    target.llHuiyuan = Utils.findRequiredViewAsType(source, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
  }


  @Override
  public void unbind() {
  }
}
