/*
 * Static helpers for the weather screens: the city list is read from the city.json asset, cached
 * in cityList and searched by name, and a single-match lookup also records its hit in
 * currentCityInfo. The class also gives the API base address, sizes a spacer view around a screen
 * notch, debounces clicks and converts dp to pixels.
 */
package com.raldator.weather.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.weather.core.bean.CityInfo;
import com.belnorex.dictionaries.http.RxService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ui.notch.screen.NotchManager;
import ui.notch.screen.NotchScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WeatherDataUtil {

    public static List<CityInfo> cityList;
    public static CityInfo currentCityInfo;

    public static void setStatusHeight(Activity activity, View view) {
        NotchScreen statusBarHelper = NotchManager.instance.notchScreen;
        if (statusBarHelper != null) {
            statusBarHelper.setDisplayInNotch(activity);
        }
        NotchManager.instance.getNotchInfo(activity, rectsInfo -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height is the bottom edge of the first notch rectangle when one is reported, else 10
            // dp; the view must already have layout params.
            layoutParams.height = rectsInfo.hasNotch && rectsInfo.notchRects.size() > 0 ? rectsInfo.notchRects.get(0).bottom : WeatherDataUtil.dp2px(10);
            view.setLayoutParams(layoutParams);
        });
    }

    public static final String TAG = "WeatherDataUtil";

    /**
     * Base address of the weather API: the app's one server setting, else the real server.
     */
    public static String getBaseUrl() {
        return RxService.baseUrl("http://tqapi.mobile.360.cn");
    }

    /**
     * 将城市信息转换为实体类对象
     *
     * @param context 上下文
     */
    public static void getCityInfo(Context context) {
        // An unreadable asset gives an empty string, for which Gson returns null, so cityList
        // becomes null and the next getCityList call retries.
        String json = getJson(context, "city.json");
        Gson gson = new Gson();
        try {
            cityList = gson.fromJson(json, new TypeToken<List<CityInfo>>() {
            }.getType());
        } catch (Exception e) {
            Log.e(TAG, "getCityInfo: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 从assets文件夹中读取json文件，返回json串
     *
     * @param fileName the file to read the assets
     * @return json串
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator; line breaks in valid JSON only sit between
                // tokens, so parsing is unaffected.
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static List<CityInfo> getCityList(Context context) {
        // Loads whenever the cache is null, so a failed load is retried on the next call.
        if (null == cityList) {
            getCityInfo(context);
        }
        return cityList;
    }

    /**
     * 获取当前城市信息
     *
     * @param city 城市
     * @return 城市信息
     */
    public static CityInfo getCurrentCityInfoData(Context context, String city) {
        Log.e(TAG, "getCurrentCityInfoData: " + city);
        List<CityInfo> cityList = getCityList(context);
        Log.e(TAG, "getCurrentCityInfoData: " + (null == cityList));
        Log.e(TAG, "getCurrentCityInfoData: " + city);
        // Matches by substring in file order and returns the first hit, so a query of Xi matches
        // any name containing Xi; the list and city must be non-null.
        for (CityInfo cityInfo : cityList) {
            if (cityInfo.getName().contains(city)) {
                // Only a match updates currentCityInfo; a miss leaves the previous match in place.
                currentCityInfo = cityInfo;
                return cityInfo;
            }
        }
        Log.e(TAG, "getObscureData:" + "未匹配到对应城市的数据 ");
        return null;
    }

    /**
     * 获取名称包含该城市的所有城市信息
     *
     * @param city 城市
     * @return 城市信息
     */
    public static List<CityInfo> getCurrentCityInfoDataList(Context context, String city) {
        // Same substring test, but collects every match in file order, returns an empty list when
        // none match and leaves currentCityInfo unchanged.
        List<CityInfo> cityList = getCityList(context);
        List<CityInfo> matches = new ArrayList<>();
        for (CityInfo cityInfo : cityList) {
            if (cityInfo.getName().contains(city)) {
                matches.add(cityInfo);
            }
        }
        return matches;
    }

    public static long lastClickTime;

    /**
     * 防止快速点击
     *
     * @return true-500ms内点击，false-500ms后点击
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The window counts from the last accepted click, since a fast click leaves lastClickTime
        // as is: with no earlier click, clicks at 0, 300 and 600 ms give false, true, false.
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density and rounds to nearest: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
