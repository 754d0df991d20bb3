/*
 * Assigns the weather view from the inflated layout to TqFragment; the lookup throws if the id is
 * missing or the view is not a WeatherView.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.weather.ui.view.WeatherView;
import com.os5a.no72m.cl7.R;

public class TqFragment_ViewBinding implements Unbinder {
    @UiThread
    public TqFragment_ViewBinding(TqFragment target, View source) {
        target.weatherView = Utils.findRequiredViewAsType(source, R.id.weatherView, "field 'weatherView'", WeatherView.class);
    }

    @Override
    public void unbind() {
    }
}
