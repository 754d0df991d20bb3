/*
 * Binds the splash layout's splash_container FrameLayout to SplashActivity.container; the lookup
 * is required, and unbind leaves the field set.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class SplashActivity_ViewBinding implements Unbinder {
  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
  }


  @Override
  public void unbind() {
  }
}
