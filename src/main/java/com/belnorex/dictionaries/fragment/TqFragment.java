/*
 * Shows a weather view, initialised with an app key when the fragment's view is set up and passed
 * every fragment resume.
 */
package com.belnorex.dictionaries.fragment;

import android.annotation.SuppressLint;

import butterknife.BindView;

import com.raldator.weather.ui.view.WeatherView;
import com.os5a.no72m.cl7.R;

import app.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class TqFragment extends BaseFragment {
    @BindView(R.id.weatherView)
    public WeatherView weatherView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tq;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        weatherView.init("YOUR_APP_KEY");
    }

    @Override
    public void onResume() {
        super.onResume();

        // The null check covers a resume that arrives before the view has been bound.
        if (weatherView != null) weatherView.onResume();
    }
}
