/*
 * Shows a WeatherView set up with the intent's security extra, with swipe-back turned off and the
 * view's back button made visible. Each resume of the activity is forwarded to the view.
 */
package com.raldator.weather.ui;

import android.os.Bundle;
import android.view.View;

import com.os5a.no72m.cl7.R;
import com.raldator.weather.ui.view.WeatherView;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class WeatherActivity extends BFYBaseActivity {
    public WeatherView weatherView;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_weather;
    }

    @Override
    public void initBaseView(Bundle bundle) {
        setSwipeBackEnable(false);
        weatherView = findViewById(R.id.weather);
        weatherView.init(getIntent().getStringExtra("security"));
        if (weatherView.ivBack != null) {
            weatherView.ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // weatherView is null until initBaseView assigns it, so resume checks it before
        // forwarding.
        if (weatherView != null) {
            weatherView.onResume();
        }
    }
}
