package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.fragment.JdFragment;
import com.belnorex.dictionaries.fragment.TqFragment;
import com.belnorex.dictionaries.fragment.tab.HomeFragment;
import com.belnorex.dictionaries.fragment.tab.SettingFragment;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import app.ad.DailyWords;
import app.ad.VipManager;
import app.base.BaseActivity2;
import app.base.BaseFragment;
import common.util.AnimationUtils;
import lib.effect.confetti.ConfettiView;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static final String AD_CONFIG = "{\"first_count\":3,\"second_count\":5,\"third_count\":8,\"four_count\":10}";

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        AppRun.pointAtLocalServer();
        App.getInstance().init();
        AppRun.advance(10);
        BaseActivity2.lastClickTime2 = 0;
        BaseFragment.lastFastClickTime = 0;
    }

    @After
    public void tearDown() {
        BFYMethod.setStatesForTest(false, true);
        PayUtil.setPaidForTest(false);
        BFYAdMethod.setRewardForTest(false);
        MainActivity.isExit = false;
        App.hasNewVersion = false;
    }

    static void config(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(BFYConfig.PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.advance(10);
        return controller;
    }

    static MainActivity launch() {
        return start().get();
    }

    static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    static void tap(View view) {
        AppRun.advance(600);
        view.performClick();
        AppRun.advance(10);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchFragmentsAndTabStylesAndJdShowsItsContent() {
        MainActivity main = launch();
        int on = ContextCompat.getColor(main, R.color.color_ff7415_100);
        int off = ContextCompat.getColor(main, R.color.color_ff2b2b2_100);
        int[] tabs = {R.id.tv_jd, R.id.tv_tq, R.id.tv_set, R.id.tv_home};
        Class<?>[] fragments = {JdFragment.class, TqFragment.class, SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertEquals(fragments[i], shown(main).getClass());
            for (int tab : tabs) {
                assertEquals(tab == tabs[i] ? on : off, ((TextView) main.findViewById(tab)).getCurrentTextColor());
            }
            if (i == 0) {
                assertTrue(AppRun.texts(shown(main).getView()).contains("暂无公文内容"));
            }
        }
    }

    @Test
    public void firstBackPressShowsTheExitToast() {
        MainActivity main = launch();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void updateBadgeAndPrivacyDotFollowTheConfig() {
        MainActivity plain = launch();
        assertEquals(View.GONE, plain.iv_new_update.getVisibility());
        assertEquals(View.GONE, plain.viewTag.getVisibility());

        config("updateVersion", String.valueOf(Integer.parseInt(BFYConfig.getAppVersionCode()) + 1));
        config("PrivacyPolicy", "v2");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        assertTrue(App.hasNewVersion);
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());

        // Reading the privacy policy from About clears the dot.
        tap(main.findViewById(R.id.tv_set));
        shadowOf(main).getNextStartedActivity();
        tap(main.findViewById(R.id.cl_about_us));
        AboutActivity about = AppRun.next(main);
        tap(about.findViewById(R.id.push_privacy));
        controller.pause().resume();
        assertEquals(View.GONE, main.viewTag.getVisibility());
    }

    @Test
    public void orderCheckMakesVipOnlyWhenPaidAndItsDialogReturnsHome() {
        start().pause().stop().destroy();
        assertFalse(VipManager.getInstance().isVip());
        assertNull(AppRun.dialog());

        PayUtil.setPaidForTest(true);
        MainActivity main = launch();
        assertTrue(VipManager.getInstance().isVip());
        Dialog dialog = AppRun.dialog();
        tap(main.findViewById(R.id.tv_tq));
        tap(dialog.findViewById(R.id.enter));
        assertFalse(dialog.isShowing());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(ContextCompat.getColor(main, R.color.color_ff7415_100), main.tvHome.getCurrentTextColor());
    }

    @Test
    public void dailyGiftCreditsOnlyARewardedAdAndMovesToTheNextTier() {
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        config("ad_config", AD_CONFIG);
        MainActivity main = launch();
        Dialog gift = AppRun.dialog();
        assertEquals("赠送3次查询次数", text(gift, R.id.tv_title));

        gift.findViewById(R.id.ll_get_count).performClick();
        assertEquals("广告之后·领取3次查询", text(AppRun.dialog(), R.id.tv_text));
        AppRun.advance(200);
        assertEquals("[未看完，不能获得奖励！]", AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        AppRun.advance(6000);

        BFYAdMethod.setRewardForTest(true);
        System.out.println("DBGR click at " + android.os.SystemClock.uptimeMillis());
        gift.findViewById(R.id.ll_get_count).performClick();
        ViewGroup content0 = main.findViewById(android.R.id.content);
        for (int t = 0; t < 30; t++) { StringBuilder sb = new StringBuilder("DBGA " + t*10 + " clock=" + android.os.SystemClock.uptimeMillis() + ":");
            for (int i = 0; i < content0.getChildCount(); i++) sb.append(content0.getChildAt(i).getClass().getSimpleName()).append(",");
            sb.append(" vis=").append(main.cl_show_ad_over_tips.getVisibility()).append(" scale=").append(main.ll_tips.getScaleX()).append(" w=").append(main.ll_tips.getWidth());
            System.out.println(sb); AppRun.advance(10); }
        assertFalse(gift.isShowing());
        assertEquals(3, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(View.VISIBLE, main.cl_show_ad_over_tips.getVisibility());
        assertEquals("恭喜获得3次查询次数", main.tv_getCount.getText().toString());
        ViewGroup content = main.findViewById(android.R.id.content);
        android.animation.ValueAnimator va = android.animation.ValueAnimator.ofFloat(0, 1).setDuration(100); va.start();
        System.out.println("DBG va0 " + va.getAnimatedValue() + " " + va.isRunning()); AppRun.advance(50);
        System.out.println("DBG va1 " + va.getAnimatedValue() + " " + va.isRunning()); AppRun.advance(100);
        System.out.println("DBG va2 " + va.getAnimatedValue() + " " + va.isRunning() + " thread=" + Thread.currentThread() + " looper=" + android.os.Looper.myLooper());
        for (int t = 0; t < 12; t++) { StringBuilder sb = new StringBuilder("DBG " + t + ":");
            for (int i = 0; i < content.getChildCount(); i++) sb.append(content.getChildAt(i).getClass().getSimpleName()).append(",");
            sb.append(" smash=").append(main.smasher.animators.size()).append(" alpha=").append(main.ll_tips.getAlpha()).append(" scale=").append(main.ll_tips.getScaleX()).append(" durScale=").append(android.animation.ValueAnimator.getDurationScale());
            System.out.println(sb); AppRun.advance(100); }
        boolean confetti = false;
        for (int i = 0; i < content.getChildCount(); i++) {
            confetti |= content.getChildAt(i) instanceof ConfettiView;
        }
        assertTrue(confetti);
        AppRun.advance(1200);
        assertEquals(1, main.smasher.animators.size());
        AppRun.advance(1000);
        assertEquals(View.INVISIBLE, main.cl_show_ad_over_tips.getVisibility());

        launch();
        assertEquals("赠送5次查询次数", text(AppRun.dialog(), R.id.tv_title));
    }

    @Test
    public void giftTierRestartsOnANewDayAndEndsAfterTheFourth() {
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        config("ad_config", AD_CONFIG);
        SPUtils.getInstance().put("isToday", "2000-01-01");
        SPUtils.getInstance().put("prize_count", 2);
        launch();
        assertEquals("赠送3次查询次数", text(AppRun.dialog(), R.id.tv_title));
        AppRun.dialog().findViewById(R.id.iv_gift_close).performClick();
        AppRun.advance(500);

        SPUtils.getInstance().put("prize_count", 4);
        launch();
        assertNull(AppRun.dialog());
    }

    @Test
    public void firstRunOpensTheLuckyDrawThenMarkerMinus2ShowsThePayDialogOnce() {
        MainActivity first = launch();
        assertEquals(LuckyDrawActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -2);
        MainActivity second = launch();
        assertNull(shadowOf(second).getNextStartedActivity());
        Dialog pay = AppRun.dialog();
        tap(pay.findViewById(R.id.iv_cloce));
        assertFalse(pay.isShowing());

        launch();
        assertNull(AppRun.dialog());
    }

    @Test
    public void homeShowsTodaysWordAndTheNextOneOnANewDay() {
        assertEquals(DailyWords.words[0], word(launch()));
        assertEquals(DailyWords.words[0], word(launch()));
        PreferenceUtil.put("todayWordDate", "2000-01-01");
        assertEquals(DailyWords.words[1], word(launch()));
        PreferenceUtil.put("todayWordDate", "2000-01-01");
        PreferenceUtil.put("todayWordIndex", DailyWords.words.length - 1);
        assertEquals(DailyWords.words[0], word(launch()));
        assertEquals(AnimationUtils.formatDate(new Date().getTime()), PreferenceUtil.getString("todayWordDate", ""));
    }

    static String word(MainActivity main) {
        return main.homeFragment.tvDayWord.getText().toString();
    }
}
