package app.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belnorex.dictionaries.activity.MainActivity;
import com.belnorex.dictionaries.activity.SplashAdActivity;
import com.belnorex.dictionaries.base.App;
import com.blankj.utilcode.util.SPUtils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.ad.VipManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        AppRun.pointAtLocalServer();
        App.getInstance().init();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.advance(10);
        AppRun.next(main.get()); // the first run's lucky draw
    }

    /** Sends the app to the background for the given time, brings it back and returns the screen it opens. */
    private SplashAdActivity awayFor(long ms) {
        main.pause().stop();
        AppRun.advance(ms);
        main.restart().resume();
        AppRun.advance(150);
        return AppRun.next(main.get());
    }

    @Test
    public void returnAfter700msShowsTheSplashAdWhichFinishesBack() {
        SplashAdActivity ad = awayFor(700);
        AppRun.advance(10);
        assertTrue(ad.isFinishing());
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void quickReturnTheOneShotBanAndVipShowNoSplashAd() {
        assertNull(awayFor(600));
        PreferenceUtil.put("banAd", true);
        assertNull(awayFor(800));
        assertFalse(PreferenceUtil.getBoolean("banAd", true));
        VipManager.getInstance().setVip(true);
        assertNull(awayFor(800));
        VipManager.getInstance().setVip(false);
        assertTrue(awayFor(800) instanceof SplashAdActivity);
    }
}
