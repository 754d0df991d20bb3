/*
 * Each launch callback leads to checkVersionNotice, and its isHandlingStart guard lets only the
 * first one through. A stored app_version equal to the current version name goes on at once;
 * otherwise the notice dialog is shown. checkAdAndStart waits for App initialization, initAds sets
 * up the ad SDK, and goToMain or navigateToMain ends the flow, both guarded by isJumped so that
 * MainActivity starts once.
 */
package com.belnorex.dictionaries.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.gyf.immersionbar.ImmersionBar;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.base.App;

import app.ad.AdManager;
import app.ad.AdUtils;
import app.ad.NoticeConfirmListener;
import app.ad.NoticeRefuseListener;
import app.ad.SplashSkipListener;
import app.ad.SplashTimeStampListener;
import app.base.BaseActivity;
import app.idiom.callbacks.SplashPermissionCallback;
import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;
import support.utils.DensityUtils;

/**
 * Splash flow: notice dialog when the stored app_version differs, then a wait of up to 8 s on App
 * isInited, then ad setup. Then either the splash ad (up to 10 s) or a 1 s delay before
 * MainActivity.
 */
public class SplashActivity extends BaseActivity {

  /**
   * Set on the first jump to MainActivity; goToMain and navigateToMain both check it, so an ad
   * skip, the ad timeout and the delayed start open MainActivity at most once.
   */
  public boolean isJumped;

  public final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

  @BindView(R.id.splash_container)
  public FrameLayout container;

  /**
   * pendingStart records that the city callback came while canProceed was false, in which case
   * that callback does not run checkVersionNotice.
   */
  public boolean canProceed, pendingStart;

  @Override
  public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void initAnylayerShow() {

  }

  @Override
  public void initView() {
    ImmersionBar.hideStatusBar(getWindow());
    getSwipeBackLayout().setEnableGesture(false);
    // The flag passed is true when the update_version param is empty; SplashCallback's proceed
    // leads on to checkVersionNotice.
    BFYRequest.getTimeStamp(new SplashTimeStampListener(new SplashCallback(this), BFYConfig.getOtherParamsForKey("update_version", "").equals("")));
    BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "yingyongbao", new BFYMethodListener.ITenseCityCallback() {
      @Override
      public void onShowResult(boolean isTenseCity, boolean isAdvanceTracking, String message, String detail) {

        if (canProceed) {
          runOnUiThread(() -> checkVersionNotice(SplashActivity.this));
        } else {
          SplashActivity.this.pendingStart = true;
        }

      }
    });
  }

  @Override
  public void onPrepareCreate() {

  }

  @Override
  public void onBackPressed() {

  }

  public CountDownTimer splashTimer;

  /**
   * Handed to SplashTimeStampListener; once the params have arrived it goes on to
   * checkVersionNotice, whose guard turns later calls into no-ops.
   */
  public static class SplashCallback implements AdUtils.ParamsCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
      this.activity = activity;
    }

    public void proceed() {
      checkVersionNotice(activity);
    }
  }

  public static void checkVersionNotice(SplashActivity activity) {
    // Does nothing while the container view is not bound.
    if (activity.container == null) return;

    if (activity.isHandlingStart) {
      return; // Prevent re-entrant calls
    }
    // The flag is never reset here, so the rest runs once per activity, however many callbacks
    // arrive.
    activity.isHandlingStart = true;

    boolean isInit = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
    App.getInstance().checkPermission = isInit;
    String appVersion = PreferenceUtil.getString("app_version", "");
    // An empty or different stored version, as on a first run or after an update, shows the notice
    // instead of initializing App and starting.
    if (!TextUtils.isEmpty(appVersion) && appVersion.equals(DensityUtils.getVersionName())) {
      App.getInstance().init();
      activity.checkAdAndStart();
    } else {
      // Both dialog buttons share one SplashPermissionCallback for this activity.
      SplashPermissionCallback callback = new SplashPermissionCallback(activity);
      LayerDialog dialog = new LayerDialog(activity);
      dialog.setContentView(R.layout.dialog_notice);
      dialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.cl_90000));
      // The dialog closes only through its two buttons; its content fades in and out.
      dialog.setBackCancelable(false);
      dialog.setOutsideCancelable(false);
      dialog.setClickListener(R.id.tvKnow, new NoticeConfirmListener(callback));
      dialog.setClickListener(R.id.tvRefuse, new NoticeRefuseListener(activity, callback));

      dialog.setBinder(view1 -> AnimationUtils.applyDialogView(activity, view1));

      dialog.show();
    }
  }

  public boolean isHandlingStart = false;

  /**
   * Starts ads at once if isInited is already set; otherwise polls every 500 ms for up to 8 s.
   */
  public final void checkAdAndStart() {
    if (App.getInstance().isInited) {
      initAds();
    } else {
      // A tick that sees isInited starts the ads, then cancels and clears splashTimer; the null
      // check keeps a later tick from starting the ads twice.
      splashTimer = new CountDownTimer(8000, 500) {
        @Override
        public void onTick(long l) {
          if (App.getInstance().isInited) {
            if (splashTimer != null) {
              initAds();
              splashTimer.cancel();
            }
            splashTimer = null;
          }
        }

        @Override
        public void onFinish() {
          // After 8 s without init, an error event is recorded and isInited is forced to true, so
          // the ads start anyway.
          DensityUtils.recordEvent("oaid_", "error");
          App.getInstance().isInited = true;

          onTimeoutInit(SplashActivity.this);
        }
      };
      splashTimer.start();
    }
  }

  public static void continueStart(SplashActivity splashActivity) {
    splashActivity.checkAdAndStart();
  }

  public CountDownTimer adTimer;

  public static void onTimeoutInit(SplashActivity activity) {
    activity.initAds();
  }

  /**
   * Posts event 5, applies the stored phone-state flag, reports, and initializes the ad SDK with
   * the app name plus "_android" and the adJson param before any ad is shown.
   */
  public final void initAds() {
    postEventBus(5);
    BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
    BFYMethod.report(this, "");
    BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
    if (AdUtils.shouldShowAd()) {
      adTimer = new CountDownTimer(10000, 500) {
        @Override
        public void onTick(long l) {
          // Until both ad SDK checks pass, a tick does nothing, while the 10 s timeout keeps
          // running.
          if (BFYAdMethod.isNotInitAd() || !BFYAdMethod.isTTInit()) return;
          if (adTimer != null) {
            // True when navigation is allowed or the city flag is set; it is passed on to
            // showSplashAd.
            boolean isNextHome = AdUtils.allowNavigation() || BFYConfig.getTenseCity();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                AdManager.showSplashAd(SplashActivity.this, container, isNextHome, new SplashSkipListener() {
                  @Override
                  public void skipNextPager() {
                    goToMain(SplashActivity.this);
                  }
                });

              }
            });
            // Cancelling stops onFinish, so from here the skip listener is what leads on to
            // MainActivity; setting adTimer to null makes later ticks skip the show.
            adTimer.cancel();
          }
          adTimer = null;
        }

        @Override
        public void onFinish() {
          // No ready ad within 10 s: go straight to MainActivity.
          goToMain(SplashActivity.this);
        }
      };
      adTimer.start();
    } else {
      // No splash ad: MainActivity opens after 1 s.
      new Handler().postDelayed(this::navigateToMain, 1000);
    }
  }

  public static void goToMain(SplashActivity activity) {
    if (!activity.isJumped) {
      activity.isJumped = true;
      Intent intent = new Intent(activity, MainActivity.class);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  public final void navigateToMain() {
    if (isJumped) return;

    isJumped = true;
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (container == null) return;

    // Only request code 1315 with a non-empty result is handled; a phone-state grant is
    // remembered, and the start goes on whether or not the permissions were granted.
    if (permissions.length != 0 && requestCode == 1315) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        PreferenceUtil.put("PhoneState", true);
      }
      checkAdAndStart();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // A splash that is gone starts neither the ad nor main.
    if (splashTimer != null) splashTimer.cancel();
    if (adTimer != null) adTimer.cancel();
  }
}
