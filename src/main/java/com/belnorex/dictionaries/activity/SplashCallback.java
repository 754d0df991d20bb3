package com.belnorex.dictionaries.activity;

import app.ad.AdUtils;

/**
 * Forwards the finished check to checkVersionNotice; its guard turns later calls into no-ops.
 */
public class SplashCallback implements AdUtils.OnCheckListener {
  public final SplashActivity activity;

  public SplashCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckComplete() {
    SplashActivity.checkVersionNotice(activity);
  }
}
