/*
 * Shows a small dialog with a spinning icon while one location fix is requested, then hands the
 * outcome to the search list screen. show() starts the request; the listener, the close icon or
 * any other dismissal ends it, and every path goes through dismiss(), which removes the listener.
 * The shared cancelled flag lets dismiss() report a generic failure only when no result or
 * explicit close came first.
 */
package com.raldator.weather.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;

import com.raldator.wallpapers.core.R;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationDialog extends Dialog {
    public Context context;
    /**
     * Reset to false by show(); set true once a result arrives or the user closes, telling
     * dismiss() the outcome was already reported.
     */
    public boolean cancelled = false;
    public TencentLocationRequest locationRequest;
    public TencentLocationManager locationManager;
    public LocationCallback callback;

    /**
     * Close-icon handler: marks the request handled and reports a cancel message first, so
     * dismiss() adds no second failure report.
     */
    private void cancel(View v) {
        cancelled = true;
        locationManager.removeUpdates(locationListener);
        if (callback != null) {
            ((SearchListActivity.SearchListLocationCallback) callback).onLocationFailed("取消定位，请重新定位");
        }
        LocationDialog.this.dismiss();
    }

    public TencentLocationListener locationListener = new TencentLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
            cancelled = true;
            // Code 0 is success; 1, 2 and 4 each report their own failure message; any other code
            // closes the dialog with nothing reported to the callback.
            switch (i) {
                case 0:
                    // On success the fix, the trimmed city and locationGranted are stored on the
                    // activity, and its label ends up showing the city alone; a success with an
                    // empty city reports nothing and just closes.
                    if (callback != null && !TextUtils.isEmpty(tencentLocation.getCity())) {
                        String city;
                        // Drops one trailing 市 character, so a name written as X市 is stored and
                        // shown as X.
                        if (tencentLocation.getCity().substring(tencentLocation.getCity().length() - 1, tencentLocation.getCity().length()).equals("市")) {
                            city = tencentLocation.getCity().substring(0, tencentLocation.getCity().length() - 1);
                        } else {
                            city = tencentLocation.getCity();
                        }
                        ((SearchListActivity.SearchListLocationCallback) callback).activity.locationText.setText(tencentLocation.getDistrict() + " " + tencentLocation.getStreet());
                        ((SearchListActivity.SearchListLocationCallback) callback).activity.location = tencentLocation;
                        ((SearchListActivity.SearchListLocationCallback) callback).activity.locationGranted = true;
                        ((SearchListActivity.SearchListLocationCallback) callback).activity.pendingCity = city;
                        ((SearchListActivity.SearchListLocationCallback) callback).activity.locationText.setText(city);
                    }
                    break;
                case 1:
                    if (callback != null) {
                        ((SearchListActivity.SearchListLocationCallback) callback).onLocationFailed("定位失败，请检查网络状态");
                    }
                    break;

                case 2:
                    if (callback != null) {
                        ((SearchListActivity.SearchListLocationCallback) callback).onLocationFailed("定位失败，此功能需要定位权限");
                    }
                    break;
                case 4:
                    if (callback != null) {
                        ((SearchListActivity.SearchListLocationCallback) callback).onLocationFailed("定位失败，请重新定位");
                    }
                    break;
            }
            // Stops updates after the first callback, so each show() yields at most one fix.
            locationManager.removeUpdates(locationListener);
            LocationDialog.this.dismiss();
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    /**
     * Prepares the request and manager at construction, so show() and dismiss() always find them
     * set.
     */
    public LocationDialog(@NonNull Context context, LocationCallback callback) {
        super(context, R.style.dialog);
        this.callback = callback;
        initLocation(context);
    }

    public void initLocation(Context context) {
        this.context = context;
        locationRequest = TencentLocationRequest.create();
        locationManager = TencentLocationManager.getInstance(context);
        locationRequest.setRequestLevel(4);//adjust location level to meet your requirement
    }

    @Override
    public void dismiss() {
        // Covers dismissals by the back key or an outside touch, which reach this method without
        // passing through the listener or cancel().
        locationManager.removeUpdates(locationListener);
        if (!cancelled && callback != null) {
            ((SearchListActivity.SearchListLocationCallback) callback).onLocationFailed("定位失败，请重新定位");
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_weather_location, null));
        // An outside touch closes the dialog through dismiss(), which then reports a failure.
        setCanceledOnTouchOutside(true);
        View view = findViewById(R.id.refresh);
        findViewById(R.id.iv_cloce).setOnClickListener(v -> cancel(v));
        //设置动画
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        // One full turn around the icon's centre every 4000 ms, repeated without end at constant
        // speed.
        rotateAnimation.setDuration(4000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotateAnimation);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 70% of the screen width, truncated; on a 1080 px wide screen that is 756 px.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * .7);
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // Each showing reports its own end, whatever ended the one before.
        cancelled = false;
        super.show();
        locationRequest.setRequestLevel(4);//adjust location level to meet your requirement
        locationManager.requestLocationUpdates(locationRequest, locationListener);
    }

    /**
     * Has no methods; every use casts the callback to
     * SearchListActivity.SearchListLocationCallback, so any other implementation fails with a
     * ClassCastException.
     */
    public interface LocationCallback {

    }
}
