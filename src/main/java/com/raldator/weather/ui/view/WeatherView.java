/*
 * Builds a weather screen as a custom ConstraintLayout. The constructor inflates the layout,
 * caches the child views and wires the permission banner, city label and back button. The host
 * must then call init with an app id and forward its onResume. init either starts device location,
 * whose onCityFound callback asks ResultData for that city's weather, or requests weather directly
 * for the saved city, falling back to 北京. Every weather response lands in getWeatherSucceed, which
 * fills the current conditions, the hourly line chart with grouped wind labels, and the half-month
 * chart. The preference keys select_city, is_first_into and isSelectBack are shared state read and
 * written across these steps, and the Context must be an Activity (a BFYBaseActivity for
 * permission results).
 */
package com.raldator.weather.ui.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;

import com.raldator.security.SecurityVerify;
import com.raldator.weather.core.SearchListActivity;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.CustomLineChart;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import support.utils.DensityUtils;
import weather.util.WeatherIconUtil;
import weather.util.WeatherLocationUtil;
import helper.weather.core.util.widget.WindLabelView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeatherView extends ConstraintLayout implements ResultData.RequestResultListener, WeatherLocationUtil.LocationCallback {

    /**
     * Kept for the Activity casts in the click handlers, location calls and weather requests; a
     * context that is not an Activity makes those casts throw.
     */
    public Context context;

    public ImageView ivScreen;
    public ImageView ivBack;
    public NestedScrollView nestedScrollView;
    public ConstraintLayout cslError;
    public TextView tvKnow;
    public TextView tvRefuse;
    public RelativeLayout rtlPermission;
    public TextView tvPlace;
    public ImageView ivWeather;
    public TextView tvWeather;
    public TextView tvWeatherTwo;
    public TextView tvTemperature;
    public TextView tvTemperatureRange;
    public TextView tvSunriseTime;
    public TextView tvSunsetTime;
    public CustomLineChart ccChart;
    public HalfAMonthWeather halfAMonthWeather;
    public TextView tvAirQuality;
    public ChangeTextViewSpace tv15daysWeather;
    public ConstraintLayout cs15days;
    /**
     * Holds the last weather response and is replaced by each getWeatherSucceed call; it stays
     * null until the first response arrives.
     */
    public WeatherModel weatherModel = null;
    /**
     * Records whether the location service was open during init. onResume treats false, together
     * with an empty saved city, as its cue to start locating once permission exists; the
     * permission result treats true as the cue to show the loading dialog.
     */
    public boolean isLocation = true;

    /**
     * Inflates item_weather into this view itself, so every findViewById below searches the
     * inflated children. isSelectBack is reset to false so that a leftover flag does not trigger a
     * reload in onResume.
     */
    @SuppressLint("ClickableViewAccessibility")
    public WeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_weather, this);
        ivScreen = findViewById(R.id.iv_screen);
        ivBack = findViewById(R.id.iv_back);
        nestedScrollView = findViewById(R.id.nestedScrollview);
        cslError = findViewById(R.id.csl_error);

        tvKnow = findViewById(R.id.tvKnow);
        tvRefuse = findViewById(R.id.tvRefuse);
        rtlPermission = findViewById(R.id.rtl_permission);

        tvPlace = findViewById(R.id.tv_place);
        ivWeather = findViewById(R.id.iv_weather);
        tvWeather = findViewById(R.id.tv_weather);
        tvWeatherTwo = findViewById(R.id.tv_weather_two);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvTemperatureRange = findViewById(R.id.tv_temperature_range);
        tvSunriseTime = findViewById(R.id.tv_sunrise_time);
        tvSunsetTime = findViewById(R.id.tv_sunset_time);
        ccChart = findViewById(R.id.cc_chart);
        halfAMonthWeather = findViewById(R.id.half_a_month_weather);
        tvAirQuality = findViewById(R.id.tv_air_quality);
        tv15daysWeather = findViewById(R.id.tv_15days_weather);
        cs15days = findViewById(R.id.csl_15days);
        tv15daysWeather.setSpacing(6.0f);
        tv15daysWeather.setText("半月预报");
        // Declining only hides the banner and marks the first visit as over; accepting also
        // launches the system permission dialog.
        tvRefuse.setOnClickListener(v -> dismissPermissionTips(v));
        tvKnow.setOnClickListener(v -> requestLocationPermission(context, v));
        // Opens the city search list; onResume reloads from select_city when isSelectBack is set.
        tvPlace.setOnClickListener(v -> SearchListActivity.start((Activity) context, 0));
        ivBack.setOnClickListener(v -> ((Activity) context).finish());
        PreferenceUtil.put("isSelectBack", false);
    }

    /**
     * 调用原生请求权限（返回结果在onRequestPermissionsResult中）
     */
    private void requestLocationPermission(Context context, View view) {
        // is_first_into is cleared before the dialog appears, so init does not show the banner
        // again even if the user then denies.
        PreferenceUtil.put("is_first_into", false);
        if (rtlPermission != null) {
            rtlPermission.setVisibility(View.GONE);
        }
        // 1015 must match the requestCode checked in onRequestPermissionsResult. The result comes
        // back through the listener installed on the next line, so the host must be a
        // BFYBaseActivity or the cast throws.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1015);
        ((BFYBaseActivity) context).permissionsLinsten = (requestCode, permissions, grantResults) -> onRequestPermissionsResult(context, requestCode, permissions, grantResults);
    }

    public void init(String appId) {
        // Rounds scaledDensity to the nearest integer: 2.0 and 2.4 give 2, while 2.75 gives 3. At
        // 2 or below, the temperature text drops to 70sp and the half-month block gets a 343:480
        // aspect ratio.
        float density = Resources.getSystem().getDisplayMetrics().scaledDensity;
        int roundedDensity = (int) (density + 0.5f);
        if (roundedDensity <= 2) {
            tvTemperature.setTextSize(TypedValue.COMPLEX_UNIT_SP, 70);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cs15days.getLayoutParams();
            layoutParams.dimensionRatio = "343:480";
            cs15days.setLayoutParams(layoutParams);
        }
        // Logs 88 scaled by scaledDensity and 80dp converted to pixels for debugging; nothing
        // reads these values.
        Log.e("WeatherView", "init: " + ((int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 88 + 0.5f)));
        Log.e("WeatherView", "init: " + DensityUtils.dp2px(80.0f));
        WeatherLocationUtil.setViewHeightToStatusBar((Activity) context, ivScreen);

        // Both views are driven by the same package-name check with identical inputs, so only one
        // of the weather content and the error panel is visible.
        nestedScrollView.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), appId) ? View.VISIBLE : View.GONE);

        cslError.setVisibility(SecurityVerify.securityPackageName(context.getPackageName(), appId) ? View.GONE : View.VISIBLE);

        // 启动定位并获取天气
        String cityName = PreferenceUtil.getString("select_city", "");

        if (cityName.equals("")) {
            // With permission and the location service on, this branch shows a loading dialog,
            // starts locating and returns early. Weather is then requested from onCityFound rather
            // than at the end of init.
            if (WeatherLocationUtil.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                if (WeatherLocationUtil.isLocationServiceOpen(context)) {
                    isLocation = true;
                    // 之前未授权定位权限，此次使用后为未选择→已选择仅本次→已选择始终允许
                    WeatherLocationUtil.showLoadingDialog(context);
                    WeatherLocationUtil.initLocation((Activity) context, this);
                    return;
                } else {
                    // Here permission is held but the service is off, so nothing starts; the
                    // fall-through requests weather for the 北京 default because no city is saved.
                    isLocation = false;
                }
            } else {
                if (WeatherLocationUtil.isLocationServiceOpen(context)) {
                    isLocation = true;
                } else {
                    isLocation = false;
                }
                // 之前未授权定位权限，第一次使用
                if (PreferenceUtil.getBoolean("is_first_into", true)) {
                    // On a first visit without permission, the banner is shown and the request is
                    // left to tvKnow; weather for the default city still loads below.
                    rtlPermission.setVisibility(View.VISIBLE);
                } else {
                    // 之前未授权定位权限，此次使用后为不允许→继续不允许
                    WeatherLocationUtil.showLoadingDialog(context);
                }
            }
        } else {
            // A saved city with is_first_into still true also shows the banner, but the saved
            // city's weather is fetched regardless.
            if (PreferenceUtil.getBoolean("is_first_into", true)) {
                // 之前未授权定位权限，第一次使用
                rtlPermission.setVisibility(View.VISIBLE);
                if (WeatherLocationUtil.isLocationServiceOpen(context)) {
                    isLocation = true;
                } else {
                    isLocation = false;
                }
            } else {
                // 之前授权定位权限，此次使用后为不允许→继续不允许
                if (!WeatherLocationUtil.isLocationServiceOpen(context)) {
                    isLocation = false;
                } else {
                    // 之前授权定位权限，此次使用后为允许→继续允许
                    isLocation = true;
                    // This loading dialog is closed by getWeatherSucceed or getWeatherError for
                    // the request issued at the end of init.
                    WeatherLocationUtil.showLoadingDialog(context);
                }
            }
        }
        // The label and the request use the same 北京 default, so they agree when select_city is
        // empty.
        tvPlace.setText(PreferenceUtil.getString("select_city", "北京"));
        //请求天气
        ResultData.getCityWeather((Activity) context, PreferenceUtil.getString("select_city", "北京"), WeatherView.this);

    }

    /**
     * Runs through the activity's permissionsLinsten rather than an override, so it only fires
     * after requestLocationPermission has installed that listener. It re-checks both permissions
     * instead of reading grantResults, so the outcome reflects the current grant state.
     */
    private void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1015) {
            if (WeatherLocationUtil.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                // 第一次获取权限
                // 之前未授权定位权限，此次使用后为未选择→已选择仅本次→已选择始终允许
                if (isLocation) {
                    // isLocation is false when the service was off at init; the dialog is skipped
                    // then, but locating still starts.
                    WeatherLocationUtil.showLoadingDialog(context);
                }
                WeatherLocationUtil.initLocation((Activity) context, WeatherView.this);
            } else {
                ToastUtils.showLong("未授予权限不能进行定位！");
                boolean needTips = false;
                // shouldShowRequestPermissionRationale only exists from API 23; below that,
                // needTips stays false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //需要做版本判断，6.0以下不做权限检测
                    needTips = ((Activity) context).shouldShowRequestPermissionRationale((Manifest.permission.ACCESS_FINE_LOCATION));
                }
                PreferenceUtil.getBoolean("needPermissionTips" + Manifest.permission.ACCESS_FINE_LOCATION, false);
                // The needPermissionTips flag for fine location is set whenever the platform
                // reports that no rationale should be shown, which includes every run below API
                // 23.
                if (!needTips) {
                    PreferenceUtil.put("needPermissionTips" + Manifest.permission.ACCESS_FINE_LOCATION, true);
                }
            }
        }
    }

    /**
     * Handles the banner's refuse button: it marks the first visit as over so init stops showing
     * the banner, without asking for permission.
     */
    private void dismissPermissionTips(View view) {
        PreferenceUtil.put("is_first_into", false);
        if (rtlPermission != null) {
            rtlPermission.setVisibility(View.GONE);
        }
    }


    /**
     * The host must call this from its own onResume. First it reloads weather for a newly chosen
     * city when isSelectBack is set. Then it starts locating when permission now exists, the
     * service was off at init and no city is saved.
     */
    public void onResume() {
        // 设置是否返回选择地点页面
        boolean isBack = PreferenceUtil.getBoolean("isSelectBack", false);
        if (isBack) {
            // The flag is cleared before the reload, so a later resume does not fetch again.
            PreferenceUtil.put("isSelectBack", false);
            if (!PreferenceUtil.getString("select_city", "").equals("")) {
                //请求天气
                ResultData.getCityWeather((Activity) context, PreferenceUtil.getString("select_city", ""), WeatherView.this);
                tvPlace.setText(PreferenceUtil.getString("select_city", ""));
            }
        }
        // 如果此次是选择授权定位权限/位置服务，执行定位并请求天气
        if (WeatherLocationUtil.hasPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            if (!isLocation && PreferenceUtil.getString("select_city", "").equals("")) {
                WeatherLocationUtil.initLocation((Activity) context, WeatherView.this);
            }
        }
    }

    /**
     * A location failure only closes the loading dialog; no weather request follows, so the view
     * keeps whatever it showed before.
     */
    @Override
    public void showError(String s) {
        WeatherLocationUtil.dismissLoadingDialog();
        Log.e("WeatherView", "OnLocationError: ");

    }


    /**
     * On location success, the label is updated and weather for the located city is requested,
     * with this view as the listener for getWeatherSucceed or getWeatherError.
     */
    @Override
    public void onCityFound(String cityName) {
        // 获取到定位
        Log.e("WeatherView", "OnLocationSuccess: ");
        if (tvPlace != null) {
            tvPlace.setText(cityName);
        }
        // 定位完成后，获取该地点的天气
        ResultData.getCityWeather((Activity) context, cityName, this);
    }

    /**
     * Any failed weather request closes the loading dialog; the error code is ignored and the
     * displayed data stays as it was.
     */
    @Override
    public void getWeatherError(int code) {
        WeatherLocationUtil.dismissLoadingDialog();
        Log.d("WeatherView", "getWeatherError() returned: ");
    }

    /**
     * Casts the untyped result to WeatherModel and skips every UI update if it is null, though the
     * final log still runs. Entry 1 of the weather list supplies sunrise and sunset at position 5,
     * the temperature range at position 2, the daytime condition code at position 0, and the AQI.
     */
    @Override
    public void getWeatherSucceed(Object weatherModel) {
        this.weatherModel = (WeatherModel) weatherModel;
        WeatherLocationUtil.dismissLoadingDialog();
        if (this.weatherModel != null) {
            // 实时天气信息
            WeatherModel.RealtimeBean realtimeBean = this.weatherModel.getRealtime();
            // 15天天气预报
            List<WeatherModel.WeatherBeanX> weatherBeanX = this.weatherModel.getWeather();
            WeatherModel.WeatherBeanX.InfoBeanX info15days = weatherBeanX.get(1).getInfo();
            weatherBeanX.get(2).getInfo();
            // 日出、日落时间
            String sunrise = info15days.getDay().get(5);
            String sunset = info15days.getNight().get(5);
            // 获取当前时分
            String[] dateStr = WeatherLocationUtil.hourMinuteFormat.format(new Date()).split("-");
            int currH = Integer.parseInt(dateStr[0]);
            int currM = Integer.parseInt(dateStr[1]);
            int currDate = currH * 60 + currM;
            // 判断当前是白天还是夜晚（大于日出时间且小于日落时间为白天）

            String[] sunriseArr = sunrise.split(":");
            // selectBg ends up true for night, meaning at or before sunrise, or at or after
            // sunset. With sunrise 06:10 (370) and sunset 18:40 (1120), 12:00 (720) gives false
            // and 19:00 (1140) gives true. Sunset is only parsed once the time is past sunrise.
            int sunriseDate = Integer.parseInt(sunriseArr[0]) * 60 + Integer.parseInt(sunriseArr[1]);
            boolean selectBg;
            if (currDate > sunriseDate) {
                String[] sunsetArr = sunset.split(":");
                int sunsetDate = Integer.parseInt(sunsetArr[0]) * 60 + Integer.parseInt(sunsetArr[1]);
                if (currDate < sunsetDate) {
                    selectBg = false;
                } else {
                    selectBg = true;
                }
            } else {
                selectBg = true;
            }
            // selectBg picks the day or night variant of the realtime icon and is also passed to
            // both charts below.
            ivWeather.setImageResource(WeatherIconUtil.getWeatherIconAlt(realtimeBean.getWeather().getImg(), selectBg));
            //实时温度
            tvTemperature.setText(realtimeBean.getWeather().getTemperature());
            tvWeather.setText(realtimeBean.getWeather().getInfo());
            // Both labels get the same condition text; tvWeatherTwo also gets the forecast icon
            // chosen by the switch below.
            tvWeatherTwo.setText(realtimeBean.getWeather().getInfo());
            //天气状况
            int dayType = Integer.parseInt(info15days.getDay().get(0));
            int drawableId;
            switch (dayType) {
                case 0:
                    drawableId = R.mipmap.ic_2_qing_bai;
                    break;
                case 1:
                    drawableId = R.mipmap.ic_2_duoyun_bai;
                    break;
                case 2:
                    drawableId = R.mipmap.ic_2_yin_bai;
                    break;
                case 3:
                    drawableId = R.mipmap.ic_2_zhenyu_bai;
                    break;
                case 4:
                    drawableId = R.mipmap.ic_2_leizhenyu;
                    break;
                case 5:
                    drawableId = R.mipmap.ic_2_bingbao;
                    break;
                case 6:
                case 19:
                    drawableId = R.mipmap.ic_2_yujiaxue;
                    break;
                case 7:
                case 21:
                    drawableId = R.mipmap.ic_2_xiaoyu;
                    break;
                case 8:
                case 22:
                    drawableId = R.mipmap.ic_2_zhongyu;
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 23:
                case 24:
                case 25:
                    drawableId = R.mipmap.ic_2_dayu;
                    break;
                case 13:
                    // Code 13 alone picks its variant from fixed hours rather than from sunrise
                    // and sunset. At or before 06:00, or at or after 18:00, counts as night, so
                    // 05:59 and 18:00 take the first drawable and 12:00 takes the second.
                    String[] dateArr = WeatherIconUtil.hourMinuteFormat.format(new Date()).split("-");
                    int h = Integer.parseInt(dateArr[0]);
                    int m = Integer.parseInt(dateArr[1]);
                    boolean endSelectBg;
                    int date2 = h * 60 + m;
                    if (date2 <= 6 * 60 || date2 >= 18 * 60) {
                        endSelectBg = true;
                    } else {
                        endSelectBg = false;
                    }
                    drawableId = endSelectBg ? R.mipmap.ic_2_zhenxue_wanshang : R.mipmap.ic_2_zhenxue_bai;
                    break;
                case 14:
                case 26:
                    drawableId = R.mipmap.ic_2_xiaoxue;
                    break;
                case 15:
                case 27:
                    drawableId = R.mipmap.ic_2_zhongxue;
                    break;
                case 16:
                case 17:
                case 28:
                    drawableId = R.mipmap.ic_2_daxue;
                    break;
                case 18:
                    drawableId = R.mipmap.ic_2_wu;
                    break;
                case 20:
                case 31:
                    drawableId = R.mipmap.ic_2_longjuanfeng;
                    break;
                case 29:
                case 30:
                    drawableId = R.mipmap.ic_2_huichen;
                    break;
                case 53:
                default:
                    drawableId = R.mipmap.ic_2_mai;
                    break;
            }
            Drawable weatherIcon = context.getResources().getDrawable(drawableId);
            // Relative placement puts the icon on the text's start side, which is the left in
            // left-to-right layouts.
            tvWeatherTwo.setCompoundDrawablesRelativeWithIntrinsicBounds(weatherIcon, null, null, null);

            //最高温，最低温
            tvTemperatureRange.setText(info15days.getNight().get(2) + "°/" + info15days.getDay().get(2) + "°");
            // 天气折线图
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ccChart.getLayoutParams();
            // The hourly chart's height wraps its content, and its width is 48 units of a
            // sixteenth of the screen width. A 1080 px screen gives 67 px per unit (integer
            // division) and a 3216 px chart. The same unit is the wind row's left padding, and
            // each wind label gets two units.
            layoutParams1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = windowManager.getDefaultDisplay().getWidth() / 16;
            layoutParams1.width = width * 48;
            ccChart.setLayoutParams(layoutParams1);
            ccChart.selectBg = selectBg;
            List<WeatherModel.HourlyForecastBean> hourlyForecast = this.weatherModel.getHourly_forecast();
            // Has 24 slots, filled by index from the hourly list in the loop below.
            int[] hourlyTemps = new int[24];
            // 相邻且风速相同的小时合并为一段
            List<CustomLineChart.WindItem> windItems = new ArrayList<>();
            // Runs of equal wind speed become one WindItem holding the speed and the run length. A
            // segment is added when the speed changes, and the last index closes the final run.
            // Speeds A,A,B,C,C give (A,2),(B,1),(C,2), while a list with a single entry adds no
            // segment.
            String lastWindSpeed = "";
            int windCount = 0;
            for (int index = 0; index < hourlyForecast.size(); index++) {
                hourlyTemps[index] = Integer.parseInt(hourlyForecast.get(index).getTemperature());
                String windSpeed = hourlyForecast.get(index).getWind_speed();
                if (index != 0) {
                    if (lastWindSpeed.equals(windSpeed)) {
                        windCount++;
                        // On the last index, a matching speed closes the current run, counting
                        // this hour.
                        if (index == hourlyForecast.size() - 1) {
                            windItems.add(new CustomLineChart.WindItem(windSpeed, windCount));
                        }
                        lastWindSpeed = windSpeed;
                        continue;
                    }
                    // On the last index, a new speed closes the previous run and adds a one-hour
                    // run for itself: A,A,B gives (A,2),(B,1).
                    if (index == hourlyForecast.size() - 1) {
                        windItems.add(new CustomLineChart.WindItem(lastWindSpeed, windCount));
                        windItems.add(new CustomLineChart.WindItem(windSpeed, 1));
                        continue;
                    }
                    windItems.add(new CustomLineChart.WindItem(lastWindSpeed, windCount));
                }
                lastWindSpeed = windSpeed;
                windCount = 1;
            }
            // Line data, adapter hours and wind labels all come from the same hourly list; the
            // adapter's list is swapped and notifyDataSetChanged refreshes its items.
            ccChart.chartView.setSelectBg(selectBg);
            ccChart.chartView.setTempDay(hourlyTemps);
            ccChart.chartView.setHourlyData(hourlyForecast);
            CustomLineChart.HourAdapter hourlyAdapter = ccChart.adapter;
            hourlyAdapter.hours = hourlyForecast;
            hourlyAdapter.notifyDataSetChanged();
            // Old labels are removed first so repeated responses do not stack them; each label
            // also receives its position in the segment list.
            ccChart.addTextLayout.removeAllViews();
            ccChart.addTextLayout.setPadding(width, 0, 0, 0);
            for (int index = 0; index < windItems.size(); index++) {
                ccChart.addTextLayout.addView(new WindLabelView(ccChart.context, windItems.get(index), width * 2, index));
            }
            ccChart.invalidate();

            // 半月天气预报
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) halfAMonthWeather.getLayoutParams();
            // The half-month chart uses a sixth of the screen width per column across 16 columns.
            // A 1080 px screen gives 180 px columns and a 2880 px chart, and the adapter's
            // itemWidth gets the same 180 so its items line up with the chart.
            layoutParams2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            int width2 = windowManager.getDefaultDisplay().getWidth() / 6;
            layoutParams2.width = width2 * 16;
            halfAMonthWeather.setLayoutParams(layoutParams2);
            WeatherModel halfMonthModel = this.weatherModel;
            if (halfMonthModel != null) {
                List<WeatherModel.WeatherBeanX> halfMonthList = halfMonthModel.getWeather();
                // For each day in the weather list, position 2 of the day and night lists is
                // parsed into parallel arrays the same length as the list.
                int[] tempDay = new int[halfMonthList.size()];
                int[] tempNight = new int[halfMonthList.size()];
                for (int index = 0; index < halfMonthList.size(); index++) {
                    tempDay[index] = Integer.parseInt(halfMonthModel.getWeather().get(index).getInfo().getDay().get(2));
                    tempNight[index] = Integer.parseInt(halfMonthModel.getWeather().get(index).getInfo().getNight().get(2));
                }
                LineChartViewDouble chartDouble = halfAMonthWeather.chartView;
                // When chartView is null, the temperatures are not drawn, but the adapter below is
                // still updated.
                if (chartDouble != null) {
                    chartDouble.setSelectBg(selectBg);
                    chartDouble.setTempDay(tempDay);
                    chartDouble.setTempNight(tempNight);
                }
                HalfAMonthWeather.DayAdapter weatherAdapter = halfAMonthWeather.adapter;
                weatherAdapter.items = halfMonthList;
                weatherAdapter.itemWidth = width2;
                weatherAdapter.notifyDataSetChanged();
            }
            //日出日落
            tvSunsetTime.setText(this.weatherModel.getWeather().get(1).getInfo().getNight().get(5));
            tvSunriseTime.setText(this.weatherModel.getWeather().get(1).getInfo().getDay().get(5));
            //当前空气质量
            tvAirQuality.setText(context.getString(R.string.air_quality_number, weatherBeanX.get(1).getAqi()));
        }
        // Serializes the raw parameter with Gson for debugging, including when it was null.
        Log.e("WeatherView", "getWeatherSucceed: " + new Gson().toJson(weatherModel));
    }
}
