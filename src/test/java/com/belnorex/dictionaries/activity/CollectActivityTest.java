/*
 * Robolectric tests of the favourites screen. Words are collected by tapping the collect button on
 * their details page, and the screen is opened from the home screen's collect icon. The tests
 * check the listed order, removal on a second collect, opening a page from a row, and the
 * clear-all confirmation with its empty state. Setup and teardown reuse DetailsActivityTest's, so
 * the app points at the same local server and the same flags are put back after each test.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belnorex.dictionaries.bean.DBUtils;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Before
    public void setUp() {
        new DetailsActivityTest().setUp();
        // Stored false so no lucky-draw prompt covers the home screen. setStatesForTest(false,
        // false) puts BFYMethod in the states the details tests use to open pages without spending
        // credits.
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        BFYMethod.setStatesForTest(false, false);
    }

    @After
    public void tearDown() {
        new DetailsActivityTest().tearDown();
    }

    private static CollectActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(1000);
        // Cleared so the home fragment's double-tap guard does not drop the tap on the collect
        // icon.
        BaseFragment.lastFastClickTime = 0;
        main.findViewById(R.id.iv_collect).performClick();
        return AppRun.next(main);
    }

    private static List<String> listed(CollectActivity favourites) {
        // Gives the list 100 ms to refresh before its row texts are read.
        AppRun.advance(100);
        return AppRun.texts(favourites.rvList);
    }

    /** Taps the collect button of the word's page. */
    private static void collect(String word) {
        ((Activity) DetailsActivityTest.open(word)).findViewById(R.id.iv_collect).performClick();
    }

    @Test
    public void favouritesListWhatWasCollectedFollowChangesAndOpenTheirPages() {
        collect("发");
        CollectActivity favourites = openFromHome();
        assertEquals(Arrays.asList("发"), listed(favourites));
        collect("发扬");
        // Newest first: 发扬 goes above 发. Collecting 发 a second time removes it rather than adding
        // a duplicate, and the open screen follows each change.
        assertEquals(Arrays.asList("发扬", "发"), listed(favourites));
        collect("发");
        assertEquals(Arrays.asList("发扬"), listed(favourites));

        // Cleared so the row tap passes the details page's double-tap guard; 发扬 has two
        // characters, so it opens Details2Activity.
        DetailsActivity.lastClickTime = 0;
        favourites.rvList.getChildAt(0).performClick();
        assertEquals("Details2Activity 发扬", DetailsActivityTest.started(favourites));
    }

    @Test
    public void clearAsksThenDeletesEverythingAndShowsTheEmptyState() {
        // Seeded straight into the database. The later entry, 高兴, is listed first.
        DBUtils.toggleCollectSQL("一", "1");
        DBUtils.toggleCollectSQL("高兴", "2");
        CollectActivity favourites = openFromHome();
        assertEquals(Arrays.asList("高兴", "一"), listed(favourites));

        favourites.tvClear.performClick();
        AppRun.advance(100);
        // Cancel leaves both rows in place.
        AppRun.dialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(2, DBUtils.getCollectSQL().size());

        favourites.lastClickTime = 0; // past the double-tap guard
        favourites.tvClear.performClick();
        AppRun.advance(100);
        AppRun.dialog().findViewById(R.id.tv_enter).performClick();
        assertTrue(DBUtils.getCollectSQL().isEmpty());
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE),
                Arrays.asList(favourites.empty.getVisibility(), favourites.rvList.getVisibility(), favourites.tvClear.getVisibility()));

        // A fresh screen opened on an empty table also starts in the empty state, with the clear
        // button hidden.
        CollectActivity again = openFromHome();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(again.empty.getVisibility(), again.tvClear.getVisibility()));

        // Collecting on a details page while the emptied favourites screen is open brings its list
        // and clear button back.
        collect("一");
        assertEquals(Arrays.asList("一"), listed(favourites));
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE),
                Arrays.asList(favourites.empty.getVisibility(), favourites.rvList.getVisibility(), favourites.tvClear.getVisibility()));
    }
}
