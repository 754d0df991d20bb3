package com.raldator.weather.core.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.raldator.weather.core.bean.CityInfo;
import com.raldator.weather.core.bean.WeatherModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches weather by city and keeps the last parsed result in the static data field. Each response
 * overwrites that field.
 */
public class ResultData {

    public static WeatherModel data;

    /**
     * 获取城市的天气数据
     *
     * @param city     城市名称
     * @param listener 请求结果监听
     */
    public static void getCityWeather(Activity activity, String city, RequestResultListener listener) {
        Log.e(TAG, "getCityWeather: " + city);
        // The name is matched by substring against the city list from assets. The first entry
        // whose name contains it supplies the code; a name that matches none reports 404.
        CityInfo currentCityInfoData = WeatherDataUtil.getCurrentCityInfoData(activity, city);
        if (currentCityInfoData == null) {
            listener.getWeatherError(404);
            return;
        }
        Log.e(TAG, "getCityWeather: " + currentCityInfoData.getCode());
        getCityWeatherByCode(activity, currentCityInfoData.getCode(), listener);
    }

    public static final String TAG = "ResultData";

    public static void getCityWeatherByCode(Activity activity, String cityCode, RequestResultListener listener) {
        // The request runs off the main thread, and both listener callbacks are posted back to the
        // activity's UI thread.
        new Thread(() -> {
            // The city code becomes the file name, so code X requests ".../v4//X.json".
            String url = WeatherDataUtil.getBaseUrl() + "//v4//" + cityCode + ".json";
            OkHttpClient client = new OkHttpClient();
            Request.Builder request = new Request.Builder();
            request.url(url);
            request.method("GET", null);
            client.newCall(request.build())
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e(TAG, "onFailure: 获取天气数据失败");
                            activity.runOnUiThread(() -> {
                                // A transport failure reports 404 and a body that does not parse
                                // reports 0, so listeners can tell the two apart.
                                listener.getWeatherError(404);
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String string = response.body().string();
                            // Cleared before parsing, so a failed parse cannot hand on weather
                            // from an earlier request. The listener gets this request's own
                            // result, whatever another request leaves in data meanwhile.
                            data = null;
                            WeatherModel result = null;
                            // An empty body calls neither listener method.
                            if (!TextUtils.isEmpty(string)) {
                                try {
                                    Gson gson = new Gson();
                                    data = result = gson.fromJson(string, new TypeToken<WeatherModel>() {
                                    }.getType());
                                } catch (Exception e) {
                                    // Parse errors are only logged; data stays null and the branch
                                    // below reports error 0, as does an answer without realtime
                                    // weather.
                                    e.printStackTrace();
                                }
                                if (null != result && null != result.getRealtime()) {
                                    Log.e(TAG, "onResponse: 获取天气数据成功");
                                    WeatherModel model = result;
                                    activity.runOnUiThread(() -> {
                                        listener.getWeatherSucceed(model);
                                    });
                                } else {
                                    Log.e(TAG, "onResponse: 获取天气数据失败");
                                    activity.runOnUiThread(() -> {
                                        listener.getWeatherError(0);
                                    });
                                }
                            }
                        }
                    });
        }).start();
    }


    /**
     * T is the result type; this class always passes a WeatherModel.
     */
    public interface RequestResultListener<T> {

        /**
         * 成功式回调
         *
         * @param data 数据
         */
        void getWeatherSucceed(T data);

        /**
         * 失败时回调
         *
         * @param errorCode 错误码
         */
        void getWeatherError(int errorCode);
    }
}
