/*
 * Robolectric tests that drive MainActivity and the screens it opens (AboutActivity,
 * SettingActivity, SplashAdActivity) through taps, key events and lifecycle moves, then check
 * which fragments show, tab colours, dialogs, toasts and started intents. setUp points the app at
 * the local server, initialises App and advances the clock, and each test opens the activity
 * through start(). tearDown puts back every static switch the tests flip, including BFYMethod
 * states, the paid and reward flags, MainActivity.isExit, App.hasNewVersion and the paused
 * choreographer, so that no state carries into the next test. Some helpers sleep on the wall clock
 * because the app's click guards and hot-start tracker read real time.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnorex.dictionaries.base.App;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ad.DailyWords;
import app.ad.VipManager;
import lib.effect.confetti.ConfettiView;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the text opened() gives for a VIEW intent to the app's store page: the action
     * without its prefix, then the data URI. The rate row produces it, and so does the update row
     * once a newer version is configured.
     */
    private static final String MARKET = "VIEW market://details?id=com.os5a.no72m.cl7";

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        // The server redirection is already in place when App.init runs, and the 10 ms advance
        // lets work that init posts finish before a test begins.
        App.getInstance().init();
        AppRun.advance(10);
    }

    @After
    public void tearDown() {
        // Sets the two BFYMethod states back to first off, second on. The settings test flips both
        // of them and the splash test clears the second.
        BFYMethod.setStatesForTest(false, true);
        PayUtil.setPaidForTest(false);
        BFYAdMethod.setRewardForTest(false);
        MainActivity.isExit = false;
        App.hasNewVersion = false;
        // dailyGiftCreditsRewardedAdsTierByTierEachDay pauses frames, and that would leave later
        // tests with no frame callbacks.
        ShadowChoreographer.setPaused(false);
    }

    private static void config(String key, String value) {
        // commit() writes the value synchronously, so it is stored before the activity reads the
        // config as it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(BFYConfig.PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    private static ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.advance(10);
        // Dropping this queued intent keeps the lucky draw from being read as the result of a
        // later tap in opened(). When nothing was started, the call simply returns null.
        shadowOf(main.get()).getNextStartedActivity(); // a first run's lucky draw
        return main;
    }

    /** Taps each view, the given wall-clock time apart (the app's click guards read it), and names what each opened. */
    private static List<String> opened(Activity host, long gapMs, int... ids) throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            // The sleep comes before each tap so that the click guard sees enough real time since
            // the previous tap. Tabs use 110 ms, settings rows use 510 ms, and the first tap on a
            // fresh activity uses 0.
            Thread.sleep(gapMs);
            host.findViewById(id).performClick();
            AppRun.advance(10);
            Intent it = shadowOf(host).getNextStartedActivity();
            out.add(it == null ? null : it.getComponent() != null ? it.getComponent().getClassName().replaceAll(".*\\.", "")
                    : it.getAction().replace("android.intent.action.", "") + " " + it.getData());
        }
        return out;
    }

    private static String title() {
        // Reads the title view of the dialog AppRun.dialog() returns, which the daily gift uses to
        // show its current tier.
        return ((TextView) AppRun.dialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private static String toast() {
        // Returns the list's toString, so a one-line toast reads as "[text]".
        return AppRun.texts(ShadowToast.getLatestToast().getView()).toString();
    }

    private static void inFrames(long ms) {
        // The clock moves in 10 ms steps rather than one jump. With the choreographer paused, each
        // frame then runs at its own time and an animation passes through its stages. For example,
        // inFrames(300) gives 30 frames.
        for (long t = 0; t < ms; t += 10) {
            AppRun.advance(10);
        }
    }

    @Test
    public void tabsSwitchFragmentsColoursAndJdContent() throws Exception {
        MainActivity main = start().get();
        int[] tabs = {R.id.tv_home, R.id.tv_jd, R.id.tv_tq, R.id.tv_set};
        // The order 1, 2, 3, 0 selects every tab once and ends on home after leaving it. Each
        // time, only the chosen fragment is visible and only its label has color_ff7415_100.
        for (int i : new int[]{1, 2, 3, 0}) {
            opened(main, 110, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, main.fragmentList.get(j).isVisible());
                int colour = main.getColor(i == j ? R.color.color_ff7415_100 : R.color.color_ff2b2b2_100);
                assertEquals(colour, ((TextView) main.findViewById(tabs[j])).getCurrentTextColor());
            }
            // The empty-documents text is present only while tab index 1 (tv_jd) is selected.
            assertEquals(i == 1, AppRun.texts(main.findViewById(R.id.fragment_container)).contains("暂无公文内容"));
        }
    }

    @Test
    public void firstBackShowsTheExitToast() throws Exception {
        MainActivity main = start().get();
        // This is the first back press only. tearDown resets MainActivity.isExit so the next test
        // starts fresh.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotStartShowsTheSplashAdAfter700msAwayUnlessBannedOnceOrVip() throws Exception {
        ActivityController<MainActivity> main = start();
        // The four rounds work like this. Round 0 is away 200 ms, under the 700 ms threshold, so
        // no ad. Round 1 is away 750 ms but banAd is set. Round 2 is away 750 ms as VIP. Round 3
        // is away 750 ms with banAd still stored and no VIP, and the ad does show, which means the
        // ban covers only one hot start.
        long[] away = {200, 750, 750, 750};
        SplashAdActivity ad = null;
        for (int i = 0; i < away.length; i++) {
            if (i == 1) {
                PreferenceUtil.put("banAd", true);
            }
            VipManager.getInstance().setVip(i == 2);
            main.pause().stop();
            // pause().stop() and restart().resume() make the activity go to the background and
            // come back.
            Thread.sleep(away[i]); // the tracker reads the wall clock
            main.restart().resume();
            AppRun.advance(150);
            ad = AppRun.next(main.get());
            assertEquals(i == 3, ad != null);
        }
        AppRun.advance(10);
        // After one more frame the splash ad closes itself, and MainActivity stays open underneath
        // it.
        assertTrue(ad.isFinishing());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void updateBadgeAndPrivacyDotUntilAboutsPrivacyLink() throws Exception {
        config("UrlTypePrivacy", "https://p.test");
        // Setting the configured version one above the app's own version code makes an update
        // available.
        config("updateVersion", String.valueOf(Integer.parseInt(BFYConfig.getAppVersionCode()) + 1));
        config("PrivacyPolicy", "v2");
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        opened(main, 110, R.id.tv_set);
        assertEquals("[AboutActivity]", opened(main, 0, R.id.cl_about_us).toString());
        // Robolectric does not launch the activity the row started, so AboutActivity is built
        // separately. It also shows the update badge.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.iv_new_update.getVisibility());
        assertEquals("[VIEW https://p.test]", opened(about, 0, R.id.push_privacy).toString());
        // Once About's privacy link has been opened, MainActivity hides the privacy dot when it
        // resumes.
        controller.pause().resume();
        assertEquals(View.GONE, main.viewTag.getVisibility());
    }

    @Test
    public void paidOrderMakesVipAndItsDialogReturnsHome() throws Exception {
        // An unpaid start followed by destroy shows that VIP and the dialog come only from a paid
        // order.
        start().pause().stop().destroy();
        assertFalse(VipManager.getInstance().isVip());
        assertNull(AppRun.dialog());

        PayUtil.setPaidForTest(true);
        MainActivity main = start().get();
        assertTrue(VipManager.getInstance().isVip());
        Dialog dialog = AppRun.dialog();
        opened(main, 110, R.id.tv_tq);
        // The dialog was shown before the tab switch. Confirming it closes it and brings back the
        // home tab and the home tab colour.
        dialog.findViewById(R.id.enter).performClick();
        AppRun.advance(500);
        assertFalse(dialog.isShowing());
        assertTrue(main.homeFragment.isVisible() && !main.tqFragment.isVisible());
        assertEquals(main.getColor(R.color.color_ff7415_100), main.tvHome.getCurrentTextColor());
    }

    @Test
    public void dailyGiftCreditsRewardedAdsTierByTierEachDay() throws Exception {
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        // The tiers configured here are 3, 5, 8 and 10 queries, and isShowLuckyDraw is off. The
        // first gift of the day offers the first tier, 3.
        config("ad_config", "{\"first_count\":3,\"second_count\":5,\"third_count\":8,\"four_count\":10}");
        MainActivity main = start().get();
        Dialog gift = AppRun.dialog();
        assertEquals("赠送3次查询次数", title());
        gift.findViewById(R.id.ll_get_count).performClick();
        assertTrue(AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("广告之后·领取3次查询"));
        // Without the reward flag, the ad ends 200 ms later with the not-finished toast and
        // lookCount stays 0. The 6000 ms advance then clears the loading screen before the second
        // attempt.
        AppRun.advance(200);
        assertEquals("[未看完，不能获得奖励！]", toast());
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
        AppRun.advance(6000); // the loading screen runs out

        BFYAdMethod.setRewardForTest(true);
        ShadowChoreographer.setPaused(true); // frames then come only as the clock moves, so each stage shows
        gift.findViewById(R.id.ll_get_count).performClick();
        // With the reward flag on, the stages come in this order. At 300 ms lookCount is 3, the
        // tips show and confetti is the top child of the content. At 1500 ms the gift dialog is
        // closed and one animator is running. At 2400 ms the tips are invisible.
        inFrames(300);
        assertEquals(3, PreferenceUtil.getInt("lookCount", 0));
        assertEquals(View.VISIBLE, main.cl_show_ad_over_tips.getVisibility());
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ConfettiView);
        inFrames(1200);
        assertFalse(gift.isShowing());
        assertEquals(1, main.smasher.animators.size());
        inFrames(900);
        assertEquals(View.INVISIBLE, main.cl_show_ad_over_tips.getVisibility());

        // The next start that day offers the second tier (5). Moving isToday back to a past date
        // brings the first tier (3) back.
        start();
        assertEquals("赠送5次查询次数", title());
        SPUtils.getInstance().put("isToday", "2000-01-01");
        start();
        assertEquals("赠送3次查询次数", title());
    }

    @Test
    public void luckyDrawOnFirstRunThenMarkerShowsPayDialogOnce() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first run a lucky draw is launched right away. This test builds the activity
        // directly, without start(), so it can read that intent.
        assertEquals(LuckyDrawActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // With this marker, the next start shows the pay dialog. After it is closed with iv_cloce,
        // a further start shows no dialog.
        SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -2);
        start();
        Dialog pay = AppRun.dialog();
        pay.findViewById(R.id.iv_cloce).performClick();
        AppRun.advance(500);
        assertFalse(pay.isShowing());
        start();
        assertNull(AppRun.dialog());
    }

    @Test
    public void homeShowsTodaysWordNextOneNextDay() throws Exception {
        assertEquals(DailyWords.words[0], word());
        assertEquals(DailyWords.words[0], word());
        // Moving the stored date back makes the next start pick the following word.
        PreferenceUtil.put("todayWordDate", "2000-01-01");
        assertEquals(DailyWords.words[1], word());
    }

    private static String word() {
        // Every call opens a new MainActivity, so the home fragment reads the day's word again
        // each time.
        return start().get().homeFragment.tvDayWord.getText().toString();
    }

    @Test
    public void settingRowsOpenTheirPagesAndMembershipHides() throws Exception {
        config("UrlTypeFeedBack", "https://f.test");
        // The expected rows, in order, are the membership page, the configured feedback URL, the
        // store page, a share intent with no data, and About.
        String pages = "[HuiYaunActivity, VIEW https://f.test, " + MARKET + ", SEND null, AboutActivity]";
        ActivityController<MainActivity> main = start();
        opened(main.get(), 110, R.id.tv_set);
        assertEquals(pages, opened(main.get(), 510, R.id.ll_huiyuan, R.id.tv_fankui, R.id.tv_haoping, R.id.tv_fenxiang, R.id.cl_about_us).toString());
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        // SettingActivity offers the same rows, except that About sits under tv_guanyu.
        assertEquals(pages, opened(setting.get(), 510, R.id.ll_huiyuan, R.id.tv_fankui, R.id.tv_haoping, R.id.tv_fenxiang, R.id.tv_guanyu).toString());

        for (int state = 0; state < 3; state++) { // VIP, review, ads off (SettingActivity checks the first two)
            VipManager.getInstance().setVip(state == 0);
            // The three states are tried in turn: VIP, the first BFYMethod state on, and the
            // second BFYMethod state off. The settings fragment hides membership in all three,
            // while SettingActivity is checked only in the first two.
            BFYMethod.setStatesForTest(state == 1, state != 2);
            // Pausing and resuming makes both screens read the changed states again.
            main.pause().resume();
            setting.pause().resume();
            assertEquals(View.GONE, main.get().settingFragment.llHuiyuan.getVisibility());
            assertTrue(state == 2 || setting.get().llHuiyuan.getVisibility() == View.GONE);
        }
    }

    @Test
    public void aboutNameVersionOnFiveQuickTapsTermsAndUpdateCheck() throws Exception {
        config("UrlTypeUserAgreement", "https://t.test");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("汉语词典", about.app_name.getText().toString());
        // The loop makes six taps. The version stays invisible before each one and shows after the
        // last.
        for (int tap = 0; tap <= 5; tap++) { // the first tap starts the run
            assertEquals(View.INVISIBLE, about.version.getVisibility());
            about.cl_about.performClick();
        }
        assertTrue(about.version.isShown() && about.version.getText().toString().startsWith("Version 1.0/"));
        assertEquals("[VIEW https://t.test]", opened(about, 0, R.id.push_termsofuse).toString());
        // When the configured version is not newer, the update row only shows a toast.
        about.findViewById(R.id.tv_banben).performClick();
        assertEquals("[已经是最新版本]", toast());
        config("updateVersion", String.valueOf(Integer.parseInt(BFYConfig.getAppVersionCode()) + 1));
        // The 510 ms gap gets past the click guard after the previous tap, and the newer version
        // now sends the user to the store.
        assertEquals("[" + MARKET + "]", opened(about, 510, R.id.tv_banben).toString());
    }
}
