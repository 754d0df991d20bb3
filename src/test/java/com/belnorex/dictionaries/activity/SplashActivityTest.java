/*
 * Tests SplashActivity. On a first run it shows a notice dialog; agreeing leads to MainActivity
 * with the home fragment, and refusing finishes the splash without opening anything. Agreeing
 * stores the app version "1.0" under app_version, and a later launch then shows no notice. When
 * isApplyInitPermission is "true", agreeing first requests permissions with code 1315, and once
 * they are granted MainActivity follows about a second later. runToMain follows the splash to the
 * MainActivity it starts.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.belnorex.dictionaries.fragment.tab.HomeFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
    }

    @After
    public void tearDown() {
        BFYMethod.setStatesForTest(false, true);
    }

    /** Follows the splash (notice agreed or skipped) to the activity it opens. */
    private static MainActivity runToMain(SplashActivity splash) {
        // Polls up to 40 times, 500 ms apart, so about 20 s of test clock, for a started
        // MainActivity.
        for (int i = 0; i < 40; i++) {
            AppRun.advance(500);
            MainActivity main = AppRun.next(splash);
            if (main != null) {
                return main;
            }
        }
        throw new AssertionError("MainActivity not started");
    }

    @Test
    public void agreeingToTheNoticeOpensMainWithTheHomeTab() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.advance(100);
        Dialog notice = AppRun.dialog();
        assertNotNull("privacy notice shown on a first run", notice);
        notice.findViewById(R.id.tvKnow).performClick();

        MainActivity main = runToMain(splash);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheNoticeFinishesAndALaterLaunchSkipsIt() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.advance(100);
        AppRun.dialog().findViewById(R.id.tvRefuse).performClick();
        AppRun.advance(500);
        assertTrue(first.isFinishing());
        assertNull(AppRun.next(first));

        SplashActivity agreed = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.advance(100);
        AppRun.dialog().findViewById(R.id.tvKnow).performClick();
        runToMain(agreed);

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.advance(100);
        Dialog dialog = AppRun.dialog();
        // The check passes either with no dialog at all or with a dialog that has no agree button.
        assertTrue("no notice once this version was agreed", dialog == null || dialog.findViewById(R.id.tvKnow) == null);
        assertEquals(MainActivity.class, runToMain(later).getClass());
    }

    @Test
    public void agreeStoresVersionAsksConfiguredPermissionsThenMainInASecondWithoutAds() {
        RuntimeEnvironment.getApplication().getSharedPreferences(BFYConfig.PREFS, Context.MODE_PRIVATE).edit()
                .putString("isApplyInitPermission", "true").commit();
        // The second BFYMethod state is off, which the settings test treats as ads off.
        BFYMethod.setStatesForTest(false, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.advance(100);
        AppRun.dialog().findViewById(R.id.tvKnow).performClick();
        AppRun.advance(10);
        assertEquals("1.0", PreferenceUtil.getString("app_version", ""));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1315, asked.requestCode);
        // Dropping the permission screen's intent leaves MainActivity as the next started
        // activity.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission counts as granted.
        splash.onRequestPermissionsResult(1315, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        // Nothing has started 900 ms after the permission result, and MainActivity has started by
        // 1100 ms.
        AppRun.advance(900);
        assertNull(AppRun.next(splash));
        AppRun.advance(200);
        assertEquals(MainActivity.class, AppRun.next(splash).getClass());
    }
}
