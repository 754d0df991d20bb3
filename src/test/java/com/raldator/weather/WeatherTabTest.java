/*
 * Tests the weather view in MainActivity's weather tab and in WeatherActivity, against the local
 * server's data. openTab builds MainActivity, opens the tab and waits until the view holds a
 * weather model. The tests then check the rendered values, the location-permission banner and its
 * results, and the chart drawing when the model is changed and handed back through
 * getWeatherSucceed. The request helper calls ResultData directly and collects each outcome in a
 * list that the test polls with AppRun.waitFor.
 */
package com.raldator.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.weather.core.bean.WeatherModel;
import com.raldator.weather.core.utils.ResultData;
import com.raldator.weather.ui.WeatherActivity;
import com.raldator.weather.ui.view.WeatherView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppRun;
import weather.util.WeatherLocationUtil;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {

    /**
     * Set by openTab or by a test itself; the permission tests use it to read requests and deliver
     * results, and the night test uses it for resources.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        // Comes after pointAtLocalServer, which clears SPUtils first.
        SPUtils.getInstance().put("isShowLuckyDraw", false);
    }

    private WeatherView openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tq).performClick();
        AppRun.advance(100);
        WeatherView view = main.tqFragment.weatherView;
        AppRun.waitFor(() -> view.weatherModel != null, 10000);
        return view;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Binds a row of a list hidden behind the error panel. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Uses view type 0 for every position and binds the row by hand, since a list under a
        // hidden panel gets no laid-out children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void tabShowsTheErrorPanelAndLoadsBeijingBehindIt() {
        WeatherView view = openTab();
        // The error panel shows and the scroll view is hidden, yet the weather values below are
        // already filled in.
        assertEquals(View.VISIBLE, view.cslError.getVisibility());
        assertEquals(View.GONE, view.nestedScrollView.getVisibility());
        assertEquals(View.VISIBLE, view.rtlPermission.getVisibility());

        assertEquals("北京", text(view.tvPlace));
        assertNotNull(view.ivWeather.getDrawable());
        assertEquals("22", text(view.tvTemperature));
        assertEquals("晴", text(view.tvWeather));
        assertEquals("13°/26°", text(view.tvTemperatureRange));
        assertEquals("05:32", text(view.tvSunriseTime));
        assertEquals("19:21", text(view.tvSunsetTime));
        assertEquals("空气质量 45", text(view.tvAirQuality));

        // 24 hours on the chart, "现在" at 1; the wind runs together span the 24 hours.
        for (int i = 0; i < 24; i++) {
            // Each of the first 24 hourly temperatures, parsed to an int, is the value plotted at
            // the same index.
            assertEquals(Integer.parseInt(view.weatherModel.getHourly_forecast().get(i).getTemperature()), view.ccChart.chartView.temps[i]);
        }
        assertEquals("现在", text(row(view.ccChart.recyclerView, 1).findViewById(R.id.tv_date)));
        int width = 0;
        for (int i = 0; i < view.ccChart.addTextLayout.getChildCount(); i++) {
            View label = view.ccChart.addTextLayout.getChildAt(i);
            // Every wind label reads 2级 or 3级.
            assertTrue(text(label).matches("[23]级"));
            width += ((LinearLayout.LayoutParams) label.getLayoutParams()).width;
        }
        // The label widths add up to 48 item widths; for example, with itemWidth 40 they must sum
        // to 1920.
        assertEquals(24 * 2 * view.ccChart.itemWidth, width);

        // The 16-day strip: today is entry 1 on both curves.
        assertEquals(16, view.halfAMonthWeather.adapter.getItemCount());
        // Index 1 holds 26 by day and 13 by night, the same numbers as the 13°/26° range shown
        // above.
        assertEquals(26, view.halfAMonthWeather.chartView.dayTemps[1]);
        assertEquals(13, view.halfAMonthWeather.chartView.nightTemps[1]);
        View today = row(view.halfAMonthWeather.recyclerView, 1);
        assertEquals("今", text(today.findViewById(R.id.thisDay)));
        assertEquals("优", text(today.findViewById(R.id.kongqizhiliang)));
    }

    @Test
    public void agreeingAsksThePermissionAndLoadsTheLocatedCity() {
        WeatherView view = openTab();
        view.tvKnow.performClick();
        assertEquals(View.GONE, view.rtlPermission.getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 1015 is the request code the tab uses; the tests deliver the result with the same code.
        assertEquals(1015, request.requestCode);

        // The located city is stored before the result is delivered, so the reload that follows
        // finds 上海市 and shows 上海.
        RuntimeEnvironment.getApplication().getSharedPreferences("tencent_location", 0).edit().putString("city", "上海市").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric does not answer a permission request itself, so the result is passed in by
        // hand; 0 is PackageManager.PERMISSION_GRANTED for both permissions.
        main.onRequestPermissionsResult(1015, request.requestedPermissions, new int[]{0, 0});
        AppRun.waitFor(() -> text(view.tvTemperature).equals("19"), 10000);
        assertEquals("上海", text(view.tvPlace));
        AppRun.advance(200);
        // Passes both when the loading dialog was never created and when it has closed.
        assertFalse(WeatherLocationUtil.loadingDialog != null && WeatherLocationUtil.loadingDialog.isShowing());
    }

    @Test
    public void aDeniedPermissionToasts() {
        WeatherView view = openTab();
        view.tvKnow.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        main.onRequestPermissionsResult(1015, request.requestedPermissions, new int[]{-1, -1});
        AppRun.advance(100);
        // The home tab adds its own hint after this one.
        assertEquals("[未授予权限不能进行定位！]", AppRun.texts(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().get(0).getView()).toString());
        // The tab keeps showing the city it had.
        assertEquals("北京", text(view.tvPlace));
    }

    @Test
    public void refusingHidesTheBannerForLaterRuns() {
        WeatherView view = openTab();
        view.tvRefuse.performClick();
        assertEquals(View.GONE, view.rtlPermission.getVisibility());

        // A later run shows no banner; its loading dialog closes once the weather is in.
        WeatherView later = openTab();
        assertEquals(View.GONE, later.rtlPermission.getVisibility());
        assertEquals("22", text(later.tvTemperature));
        AppRun.advance(200);
        assertFalse(WeatherLocationUtil.loadingDialog.isShowing());
    }

    @Test
    public void weatherActivityShowsTheSameViewWithABackButton() {
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        WeatherView view = activity.weatherView;
        AppRun.waitFor(() -> view.weatherModel != null, 10000);
        assertEquals(View.VISIBLE, view.cslError.getVisibility());
        assertEquals("22", text(view.tvTemperature));
        view.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCityTheListLacksKeepsItsNameAndLoadsNoWeather() {
        // A city missing from the list: after 500 ms the tab shows the name but holds no model.
        PreferenceUtil.put("select_city", "火星");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tq).performClick();
        AppRun.advance(500);
        WeatherView view = main.tqFragment.weatherView;
        assertEquals("火星", text(view.tvPlace));
        assertNull(view.weatherModel);
    }

    /** Collects what a weather request hands its listener: the model, or "error N". */
    private static List<Object> request(MainActivity activity, String code) {
        // Returned empty; the callbacks fill it later on the main looper, so callers poll its
        // size.
        List<Object> results = new ArrayList<>();
        ResultData.getCityWeatherByCode(activity, code, new ResultData.RequestResultListener<WeatherModel>() {
            @Override
            public void getWeatherSucceed(WeatherModel data) {
                results.add(data);
            }

            @Override
            public void getWeatherError(int errorCode) {
                results.add("error " + errorCode);
            }
        });
        return results;
    }

    @Test
    public void eachRequestGetsItsOwnCityAndAnAnswerWithoutWeatherIsAnError() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> beijing = request(main, "101010100");
        List<Object> hangzhou = request(main, "101210101");
        Thread.sleep(1500); // both answers are in before either listener runs
        AppRun.waitFor(() -> beijing.size() == 1 && hangzhou.size() == 1, 10000);
        assertEquals("22", ((WeatherModel) beijing.get(0)).getRealtime().getWeather().getTemperature());
        // Each listener gets its own city's answer, 22 and 18, even though both answers were in
        // before either ran.
        assertEquals("18", ((WeatherModel) hangzhou.get(0)).getRealtime().getWeather().getTemperature());

        // serveOnly points the base address at a server whose one reply has no weather in it; the
        // request then reports error code 0.
        HttpServer server = AppRun.serveOnly("{\"message\":\"no such city\"}");
        try {
            List<Object> unknown = request(main, "101010100");
            AppRun.waitFor(() -> unknown.size() == 1, 10000);
            assertEquals("error 0", unknown.get(0));
        } finally {
            // Stopped even if the assertion fails; the next setUp points the app back at the local
            // server.
            server.stop(0);
        }
    }

    @Test
    public void aDayOfOneTemperatureKeepsTheHourlyChartOnItsLine() {
        WeatherView view = openTab();
        WeatherModel flat = view.weatherModel;
        // Every hour is set to 20, so the highest and lowest temperatures are equal; the view is
        // fed the changed model again.
        for (WeatherModel.HourlyForecastBean hour : flat.getHourly_forecast()) hour.temperature = "20";
        view.getWeatherSucceed(flat);
        // Drawing into a 100×100 bitmap runs the code that fills yPositions, and every entry must
        // be a number.
        view.ccChart.chartView.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        for (float y : view.ccChart.chartView.yPositions) assertFalse(Float.isNaN(y));
    }

    @Test
    public void atNightBothChartsTakeTheNightColours() {
        WeatherView view = openTab();
        WeatherModel night = view.weatherModel;
        // Sets item 5 of the day info of weather entry 1 to 23:59, then hands the model back so
        // both charts pick their colours again.
        night.getWeather().get(1).getInfo().getDay().set(5, "23:59"); // sunrise not yet come
        view.getWeatherSucceed(night);
        Resources res = main.getResources();
        assertEquals(res.getColor(R.color.color_ffffff_100), view.ccChart.chartView.textColor);
        assertEquals(res.getColor(R.color.color_ffffff_100), view.ccChart.chartView.gridColor);
        assertEquals(res.getColor(R.color.fengli_s_80), view.halfAMonthWeather.chartView.dayColor);
    }
}
