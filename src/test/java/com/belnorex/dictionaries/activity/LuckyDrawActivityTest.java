/*
 * Robolectric tests for the lucky-draw screen. Prize odds come from the "ad_config" JSON in the
 * "bfy_config" preferences. A spin runs a spin timer, hands over to LuckyDrawResultTimer and ends
 * at a result dialog. A claim only pays out when BFYAdMethod.setRewardForTest(true) marks the ad
 * as watched; it then adds query credits to "lookCount" or makes the user VIP. A stored SPUtils
 * value "isShowSignInSuccessAnyLayer" drives the sign-in layer shown on open. Both setUp and
 * tearDown clear SPUtils so no test sees another's flag.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ad.VipManager;
import app.idiom.callbacks.LuckyDrawResultTimer;
import app.idiom.core.adapters.LuckyDrawAdapter;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LuckyDrawActivityTest {

    @Before
    public void setUp() {
        // SPUtils keeps its preferences object across tests: start from none stored.
        SPUtils.getInstance().clear();
        AppRun.pointAtLocalServer();
    }

    @After
    public void tearDown() {
        // Puts the reward back to unwatched for later tests.
        BFYAdMethod.setRewardForTest(false);
        SPUtils.getInstance().clear();
    }

    /** ad_config giving one prize type for sure (percentages: vip, first, second, third). */
    private static void config(int vip, int first, int second, int third) {
        // Probabilities are written as strings. Prize sizes are fixed at 88, 20, 10 and 5, and the
        // fourth prize has odds 0. For example config(0, 0, 100, 0) allows only the second prize,
        // 20.
        String json = "{\"vip_probability\":\"" + vip + "\",\"first_prize\":\"88\",\"first_prize_probability\":\"" + first
                + "\",\"second_prize\":\"20\",\"second_prize_probability\":\"" + second
                + "\",\"third_prize\":\"10\",\"third_prize_probability\":\"" + third
                + "\",\"four_prize\":\"5\",\"four_prize_probability\":\"0\",\"first_count\":\"0\"}";
        // commit() writes at once, so the config is stored before the activity reads it.
        Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit().putString("ad_config", json).commit();
    }

    /** Spins and runs both timers to the result dialog. */
    private static Dialog spin(LuckyDrawActivity draw) {
        draw.findViewById(R.id.iv_start).performClick();
        // After 2800 ms the spin timer must have handed over to the result timer; 3000 ms more
        // ends it, leaving drawTimer null and the dialog shown.
        AppRun.advance(2800);
        assertTrue("the spin hands on to the result timer", draw.drawTimer instanceof LuckyDrawResultTimer);
        AppRun.advance(3000);
        assertNull(draw.drawTimer);
        return AppRun.dialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstRunOpensTheDrawASpinStopsOnTheDrawnPrizeAndAWatchedAdAddsItsCredits() {
        config(0, 0, 100, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first run the home screen starts the lucky draw itself.
        LuckyDrawActivity draw = AppRun.next(main);
        assertNotNull("the first run opens the lucky draw", draw);
        assertNull("no sign-in layer with no stored flag", AppRun.dialog());

        Dialog result = spin(draw);
        // Cell 5 holds prize type 2, the second prize, so the dialog shows the configured 20.
        assertEquals(5, draw.prizeAdapter.highlightPosition);
        assertEquals(2, LuckyDrawAdapter.PRIZE_TYPES[5]);
        assertEquals("20", text(result, R.id.tv_num));

        BFYAdMethod.setRewardForTest(true);
        result.findViewById(R.id.tv_enter).performClick();
        AppRun.advance(1000);
        // With the ad watched, the claim adds 20 credits, closes the result and shows the success
        // dialog; continue then finishes the draw.
        assertEquals(20, PreferenceUtil.getInt("lookCount", 0));
        assertFalse(result.isShowing());
        Dialog success = AppRun.dialog();
        assertEquals("成功领取20次查询", text(success, R.id.tv_desc));
        success.findViewById(R.id.tv_continue).performClick();
        assertTrue(draw.isFinishing());
    }

    @Test
    public void anUnwatchedAdGivesAToastAndNothingAndGivingUpCloses() {
        config(0, 0, 0, 100);
        LuckyDrawActivity draw = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        Dialog result = spin(draw);
        int cell = draw.prizeAdapter.highlightPosition;
        // With only the third prize possible, the spin stops on cell 3 or 8.
        assertTrue(cell == 3 || cell == 8);

        result.findViewById(R.id.tv_enter).performClick();
        AppRun.advance(500);
        // An unwatched ad gives only a toast. No credits are added and the flag stays unset (-1),
        // and the dialog and screen stay open.
        assertEquals("[未看完，不能获得奖励！]", AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(-1, SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1));
        assertTrue(result.isShowing());
        assertFalse(draw.isFinishing());

        // Giving up finishes the draw.
        result.findViewById(R.id.ll_no).performClick();
        assertTrue(draw.isFinishing());
    }

    @Test
    public void aConfigLackingKeysKeepsTheirDefaultsAndStillDraws() {
        Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit().putString("ad_config", "{\"vip_probability\":\"0\"}").commit();
        LuckyDrawActivity draw = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        // Keys missing from the config keep their defaults: 30 for the third prize here, with VIP
        // read as 0.
        assertEquals(0.0, draw.vipProbability, 0);
        assertEquals(30.0, draw.thirdPrizeProbability, 0);
        assertNotNull(spin(draw));
    }

    @Test
    public void theVipPrizeWatchedMakesTheUserVipAndMainShowsIt() {
        config(100, 0, 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LuckyDrawActivity draw = AppRun.next(main);
        Dialog result = spin(draw);
        int cell = draw.prizeAdapter.highlightPosition;
        // With VIP odds at 100, the spin stops on cell 1 or 7, and the dialog hides the count
        // suffix.
        assertTrue(cell == 1 || cell == 7);
        assertEquals("VIP会员", text(result, R.id.tv_num));
        assertEquals(View.GONE, result.findViewById(R.id.tv_num_end).getVisibility());

        BFYAdMethod.setRewardForTest(true);
        result.findViewById(R.id.tv_enter).performClick();
        AppRun.advance(1000);
        // A watched VIP claim makes the user VIP, adds no credits, stores -2 as the flag and
        // finishes the draw. The home screen then shows a dialog with an enter button.
        assertTrue(VipManager.getInstance().isVip());
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(-2, SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1));
        assertTrue(draw.isFinishing());
        assertNotNull("main shows the VIP dialog", AppRun.dialog().findViewById(R.id.enter));
    }

    @Test
    public void aStoredFlagShowsTheSignInLayerOnceAndCloseFinishes() {
        SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", 30);
        // A stored 30 makes the screen open with the sign-in layer for 30 queries.
        LuckyDrawActivity draw = Robolectric.buildActivity(LuckyDrawActivity.class).setup().get();
        Dialog signIn = AppRun.dialog();
        assertEquals("成功领取30次查询", text(signIn, R.id.tv_desc));
        assertEquals("我知道了", text(signIn, R.id.tv_continue));
        // The flag is set back to -1 as the layer shows, so it appears only once.
        assertEquals(-1, SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", 0));

        signIn.findViewById(R.id.tv_continue).performClick();
        AppRun.advance(1000);
        assertFalse(signIn.isShowing());
        // Continue only dismisses the layer; the close button is what finishes the screen.
        assertFalse(draw.isFinishing());
        draw.findViewById(R.id.iv_close).performClick();
        assertTrue(draw.isFinishing());
    }
}
