/*
 * Drives the city picker from the weather tab with Robolectric, against the local server that
 * AppRun sets up and resets before each test. openPicker builds MainActivity, opens its weather
 * tab, waits for the first weather model, taps the place name, pauses MainActivity and builds the
 * SearchListActivity it started. Each test then picks a city, goes back or searches. returnToTab
 * resumes MainActivity and waits for the tab to show the expected city. returnToTab reads the
 * fields set by openPicker, so it only works after openPicker has run in the same test.
 */
package com.raldator.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.belnorex.dictionaries.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;
import com.raldator.weather.core.SearchActivity;
import com.raldator.weather.core.SearchListActivity;
import com.raldator.weather.ui.view.WeatherView;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Kept as a controller rather than an activity so that openPicker can pause it and returnToTab
     * can resume it.
     */
    private ActivityController<MainActivity> main;
    /**
     * The tab's weather view, captured by openPicker; returnToTab reads its temperature and place
     * from here.
     */
    private WeatherView tab;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        // Must come after pointAtLocalServer, which clears SPUtils; put first, the flag would be
        // wiped.
        SPUtils.getInstance().put("isShowLuckyDraw", false);
    }

    /** Weather tab (北京 loaded) → place name → the city list, loaded. */
    private SearchListActivity openPicker() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_tq).performClick();
        AppRun.advance(100);
        tab = main.get().tqFragment.weatherView;
        AppRun.waitFor(() -> tab.weatherModel != null, 10000);
        tab.tvPlace.performClick();
        // Pausing here lets the later main.resume() in returnToTab play the return from the
        // picker.
        main.pause();
        // Builds and sets up the activity that MainActivity started last, which is the picker.
        SearchListActivity picker = AppRun.next(main.get());
        // 23 rows is the full list from the local server; the row positions used by the tests
        // assume this list is loaded.
        AppRun.waitFor(() -> picker.cityAdapter.getCount() == 23, 5000);
        return picker;
    }

    private SearchActivity openSearch(SearchListActivity picker) {
        picker.findViewById(R.id.tv_search).performClick();
        SearchActivity search = AppRun.next(picker);
        // Moves the main looper 300 ms ahead so the timers posted while the search screen starts
        // have run before focus is read.
        AppRun.advance(300);
        // Robolectric's Activity.getCurrentFocus answers only what a test set.
        shadowOf(search).setCurrentFocus(search.getWindow().getCurrentFocus());
        return search;
    }

    /**
     * Waits up to 10 s for the temperature, which shows the reload has finished, and only then
     * checks the place name.
     */
    private void returnToTab(String temperature, String place) {
        main.resume();
        AppRun.waitFor(() -> text(tab.tvTemperature).equals(temperature), 10000);
        assertEquals(place, text(tab.tvPlace));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void pickingAHotCityReloadsTheTabForIt() {
        SearchListActivity picker = openPicker();
        GridView grid = picker.headView.findViewById(R.id.gv_view);
        // Position 1 of the hot-city grid in the list header reads 上海市, while the tab later shows
        // 上海, so the suffix is dropped on the way back.
        assertEquals("上海市", text(grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_title)));
        // Clicks with a null view at position 1, the 上海市 cell checked above, with row id 1.
        grid.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        returnToTab("19", "上海");
    }

    @Test
    public void backKeepsTheOldCity() {
        SearchListActivity picker = openPicker();
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        returnToTab("22", "北京");
        // Going back stores no choice: select_city stays at its empty default.
        assertEquals("", PreferenceUtil.getString("select_city", ""));
    }

    @Test
    public void theListHasLetterHeadersAnIndexBarAndPicksACity() {
        SearchListActivity picker = openPicker();
        // 长沙 opens the C run, 成都 continues it.
        View first = picker.cityAdapter.getView(1, null, picker.listView);
        View second = picker.cityAdapter.getView(2, null, picker.listView);
        assertEquals("C", text(first.findViewById(R.id.tv_title)));
        assertEquals(View.GONE, second.findViewById(R.id.tv_title).getVisibility());

        // "S" (entry 19 of 27 on the index bar) jumps to 上海, the first S city, below the header.
        View bar = picker.letterListView;
        // The y value is the middle of the 20th of 27 equal slots; for example, on a 270 px bar it
        // is 270 × 19.5 / 27 = 195, inside the slot that spans 190–200.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 19.5f / 27, 0));
        assertEquals("S", text(picker.showTextView));
        // Lets the list's scroll to the chosen letter run before its position is read.
        AppRun.advance(100);
        assertEquals(15, picker.listView.getFirstVisiblePosition());

        // Row 7 of this 23-city list is 广州, which returnToTab then expects with 27 degrees.
        picker.listView.performItemClick(null, 7, 0);
        returnToTab("27", "广州");
    }

    @Test
    public void theLocatedCityRowComesThroughTheLocationDialog() {
        // A city is already selected and the location permissions are granted; with no located
        // city stored yet, the first opening ends in the failure toast.
        PreferenceUtil.put("select_city", "北京");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SearchListActivity failing = openPicker();
        assertEquals("[定位失败，请检查网络状态]", AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        failing.onBackPressed();

        // A located city of 广州市 in the tencent_location preferences makes the second opening show
        // 广州 in the location row.
        RuntimeEnvironment.getApplication().getSharedPreferences("tencent_location", 0).edit().putString("city", "广州市").commit();
        SearchListActivity picker = openPicker();
        assertFalse(picker.cityPicker.isShowing());
        assertEquals("广州", text(picker.locationText));
        picker.locationText.performClick();
        assertTrue(picker.isFinishing());
        returnToTab("27", "广州");
    }

    @Test
    public void searchMatchesAsTypedAndOnTheSearchKeyAndAPickReturnsThroughThePicker() {
        SearchListActivity picker = openPicker();
        SearchActivity search = openSearch(picker);
        search.searchEditText.setText("州");
        assertEquals(View.VISIBLE, search.resultList.getVisibility());
        // Typing one character filters as you type: five cities contain it, listed in this order.
        assertEquals("[福州, 广州, 杭州, 苏州, 郑州]", search.adapter.cities.stream().map(c -> c.getName()).collect(Collectors.toList()).toString());
        search.searchEditText.setText("纽约");
        assertEquals(View.VISIBLE, search.notFoundView.getVisibility());
        assertEquals(View.GONE, search.resultList.getVisibility());
        search.searchEditText.setText("");
        assertEquals(View.VISIBLE, search.hintView.getVisibility());

        // Appends rather than replaces the text, then sends the search action, so the search-key
        // path is checked; it yields one match.
        search.searchEditText.getText().append("海");
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, search.adapter.getItemCount());
        // A RecyclerView makes no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition would return null.
        search.resultList.measure(0, 0);
        search.resultList.layout(0, 0, 320, 480);
        search.resultList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title).performClick();
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself, so the search's result code is
        // handed to the picker with the intent the picker used to start it.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, shadowOf(search).getResultCode(), null);
        assertTrue(picker.isFinishing());
        returnToTab("19", "上海");
    }

    @Test
    public void cancellingTheSearchStaysInThePicker() {
        SearchListActivity picker = openPicker();
        SearchActivity search = openSearch(picker);
        // Cancelling finishes only the search screen; the picker stays open.
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
        assertFalse(picker.isFinishing());
    }
}
