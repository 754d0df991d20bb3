package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.fragment.tab.SettingFragment;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.VipManager;
import app.base.BaseActivity2;
import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SettingAndAboutTest {

    private static final List<String> OPENED = Arrays.asList(HuiYaunActivity.class.getName() + " setting",
            "android.intent.action.VIEW https://feedback.test/", "android.intent.action.VIEW market://details?id=com.os5a.no72m.cl7",
            "android.intent.action.SEND null", AboutActivity.class.getName() + " null");

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        App.getInstance().init();
        AppRun.advance(10);
        BaseActivity2.lastClickTime2 = 0;
        BaseFragment.lastFastClickTime = 0;
        MainActivityTest.config("UrlTypeFeedBack", "https://feedback.test/");
    }

    @After
    public void tearDown() {
        BFYMethod.setStatesForTest(false, true);
    }

    /** Taps each row (as slowly as the click guards want) and names what each one opened. */
    private static List<String> opened(Activity host, int... rows) throws InterruptedException {
        List<String> out = new ArrayList<>();
        for (int row : rows) {
            AppRun.advance(1100);
            Thread.sleep(510);
            host.findViewById(row).performClick();
            Intent intent = shadowOf(host).getNextStartedActivity();
            out.add(intent.getComponent() != null ? intent.getComponent().getClassName() + " " + intent.getStringExtra("type")
                    : intent.getAction() + " " + intent.getData());
        }
        return out;
    }

    @Test
    public void settingsTabRowsOpenTheirPagesAndMembershipHidesForVipAdsOffOrReview() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_set).performClick();
        AppRun.advance(10);
        SettingFragment settings = main.settingFragment;
        assertEquals(View.VISIBLE, settings.llHuiyuan.getVisibility());
        assertEquals(OPENED, opened(main, R.id.ll_huiyuan, R.id.tv_fankui, R.id.tv_haoping, R.id.tv_fenxiang, R.id.cl_about_us));

        boolean[][] vipAdsReview = {{true, true, false}, {false, false, false}, {false, true, true}};
        for (boolean[] state : vipAdsReview) {
            VipManager.getInstance().setVip(state[0]);
            BFYMethod.setStatesForTest(state[2], state[1]);
            controller.pause().resume();
            assertEquals(View.GONE, settings.llHuiyuan.getVisibility());
        }
    }

    @Test
    public void settingActivityRowsOpenTheirPagesAndMembershipHidesForVipOrReview() throws Exception {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        assertEquals(View.VISIBLE, setting.llHuiyuan.getVisibility());
        assertEquals(OPENED, opened(setting, R.id.ll_huiyuan, R.id.tv_fankui, R.id.tv_haoping, R.id.tv_fenxiang, R.id.tv_guanyu));

        VipManager.getInstance().setVip(true);
        controller.pause().resume();
        assertEquals(View.GONE, setting.llHuiyuan.getVisibility());
        VipManager.getInstance().setVip(false);
        BFYMethod.setStatesForTest(true, true);
        controller.pause().resume();
        assertEquals(View.GONE, setting.llHuiyuan.getVisibility());
    }

    @Test
    public void aboutShowsNameVersionAfterFiveQuickTapsLinksAndTheUpdateCheck() throws Exception {
        MainActivityTest.config("UrlTypePrivacy", "https://privacy.test/");
        MainActivityTest.config("UrlTypeUserAgreement", "https://terms.test/");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("汉语词典", about.app_name.getText().toString());

        AppRun.advance(1000);
        for (int tap = 0; tap <= 5; tap++) {
            assertEquals(View.INVISIBLE, about.version.getVisibility());
            about.cl_about.performClick();
            AppRun.advance(300);
        }
        assertEquals(View.VISIBLE, about.version.getVisibility());
        assertTrue(about.version.getText().toString().startsWith("Version 1.0/"));

        assertEquals(Arrays.asList("android.intent.action.VIEW https://privacy.test/", "android.intent.action.VIEW https://terms.test/"),
                opened(about, R.id.push_privacy, R.id.push_termsofuse));

        about.findViewById(R.id.tv_banben).performClick();
        assertEquals("[已经是最新版本]", AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        MainActivityTest.config("updateVersion", String.valueOf(Integer.parseInt(BFYConfig.getAppVersionCode()) + 1));
        assertEquals(Arrays.asList("android.intent.action.VIEW market://details?id=com.os5a.no72m.cl7"), opened(about, R.id.tv_banben));
    }
}
