/*
 * Shows a splash ad in the shared splash layout: back is ignored, and once App is initialized the
 * ad work runs through SplashAdRunnable on the UI thread.
 */
package com.belnorex.dictionaries.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.base.App;

import app.base.BaseActivity;
import app.idiom.callbacks.SplashAdRunnable;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initView() {
        // Closes at once unless App.isInited is set.
        if (!App.getInstance().isInited) {
            finish();
            return;
        }
        runOnUiThread(new SplashAdRunnable(this));
    }
}
