/*
 * Tests the idiom-chain flow. The home ivCyjl button opens SolitaireActivity, whose fragment shows
 * either a start tip or a continue tip with a count. Starting opens IdiomGameActivity, and after a
 * right answer and back, the continue tip shows the count 1. A second test checks how the
 * freeTimes, needAd and loginDate preferences are reset once per day. Activities are never
 * destroyed, so each one that was built is kept in registered for tearDown to unregister from
 * EventBus.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belnorex.dictionaries.fragment.SolitaireFragment;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SolitaireActivityTest {

    private final List<Object> registered = new ArrayList<>();

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
    }

    @After
    public void tearDown() {
        // Activities are never destroyed here; drop their EventBus registrations.
        for (Object a : registered) {
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
    }

    private static void click(View view) {
        // Clearing the last click time means the fast-click guard never swallows the tap, however
        // quickly it follows the previous one.
        BaseFragment.lastFastClickTime = 0;
        view.performClick();
        AppRun.advance(20);
    }

    private static Intent started(android.app.Activity from, Class<?> cls) {
        Intent intent;
        // Skips started intents for other classes, such as the first run's lucky draw, until it
        // finds one for cls. The assertion fails if there is none.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(cls.getName()));
        assertTrue(cls.getSimpleName() + " started", intent != null);
        return intent;
    }

    /** Home tab → 成语接龙. */
    private ActivityController<SolitaireActivity> openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        registered.add(main);
        AppRun.advance(100);
        click(main.findViewById(R.id.ivCyjl));
        // Built from the started intent, so the activity gets whatever extras the home screen put
        // in it.
        ActivityController<SolitaireActivity> start = Robolectric.buildActivity(SolitaireActivity.class, started(main, SolitaireActivity.class)).setup();
        AppRun.advance(50);
        return start;
    }

    private static SolitaireFragment page(SolitaireActivity activity) {
        return (SolitaireFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startsTheGameAndContinuesWithTheCountAfterARightAnswer() {
        ActivityController<SolitaireActivity> start = openFromHome();
        SolitaireFragment page = page(start.get());
        assertEquals(View.VISIBLE, page.cl_tip_start.getVisibility());
        assertEquals(View.INVISIBLE, page.cl_tip_continue.getVisibility());

        click(page.tv_start_game);
        // The start screen is stopped while the game is in front. Starting and resuming it later
        // is what shows the continue tip and the count.
        start.pause().stop();
        IdiomGameActivity game = Robolectric.buildActivity(IdiomGameActivity.class, started(start.get(), IdiomGameActivity.class)).setup().get();
        registered.add(game);
        AppRun.advance(50);
        // Taps the visible cell whose word is "儆", the right answer in this test. The 1500 ms
        // advance that follows lets the answer be handled.
        for (int i = 0; i < game.rv_single_word.getChildCount(); i++) {
            View cell = game.rv_single_word.getChildAt(i);
            if ("儆".contentEquals(((android.widget.TextView) cell.findViewById(R.id.tv_word)).getText())) click(cell);
        }
        AppRun.advance(1500);
        game.onBackPressed();
        assertTrue(game.isFinishing());
        start.start().resume();
        assertEquals(View.INVISIBLE, page.cl_tip_start.getVisibility());
        assertEquals(View.VISIBLE, page.cl_tip_continue.getVisibility());
        assertEquals("1", page.tv_num.getText().toString());

        click(start.get().findViewById(R.id.iv_back));
        assertTrue(start.get().isFinishing());
    }

    @Test
    public void aNewDayRestoresFreeTimesAndNeedAdOnlyOnce() {
        // A past loginDate sets up a new day. Opening the screen then stores today's date, sets
        // freeTimes to 5 and sets needAd to true.
        PreferenceUtil.put("loginDate", "2000-01-01");
        PreferenceUtil.put("freeTimes", 0);
        PreferenceUtil.put("needAd", false);
        openFromHome();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtil.getString("loginDate", ""));
        assertEquals(5, PreferenceUtil.getInt("freeTimes", 0));
        assertTrue(PreferenceUtil.getBoolean("needAd", false));

        // A second opening on the same day leaves freeTimes at 2 and needAd at false.
        PreferenceUtil.put("freeTimes", 2);
        PreferenceUtil.put("needAd", false);
        openFromHome();
        assertEquals(2, PreferenceUtil.getInt("freeTimes", 0));
        assertFalse(PreferenceUtil.getBoolean("needAd", true));
    }
}
