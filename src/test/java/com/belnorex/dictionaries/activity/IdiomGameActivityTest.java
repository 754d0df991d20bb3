/*
 * Robolectric tests that drive the idiom chain game from the home screen through the start screen
 * into the game activity, and check the question, the candidate characters, the progress kept in
 * preferences and the game-over screen. `open` pops the intent a screen started and builds that
 * activity, adding it to `opened` so `tearDown` can unregister it from EventBus. `click` clears
 * the static fast-click time before each tap. `choose` reads the stored position and blank from
 * PreferenceUtil and finds the answer in IdiomDataHolder. `startGame` must run before `reopen`,
 * because it sets `start`.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnorex.dictionaries.view.IdiomView;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.base.BaseFragment;
import lib.app.core.util.data.IdiomDataHolder;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class IdiomGameActivityTest {

    /**
     * Every activity a test builds, so tearDown can unregister each one that subscribed to
     * EventBus.
     */
    private final List<Activity> opened = new ArrayList<>();
    /**
     * Start screen reached by startGame; reopen taps its start button, so it is null until
     * startGame has run.
     */
    private SolitaireActivity start;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
    }

    @After
    public void tearDown() {
        // Activities are never destroyed here; drop their EventBus registrations.
        for (Activity a : opened) {
            // Only activities that are registered get unregistered; those that never subscribed
            // are skipped.
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
        }
    }

    /** The activity `from` started last of the given class, built and shown. */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent;
        // Pops started intents in turn and drops those for other classes, ending at the first one
        // for cls or when none are left.
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(cls.getName()));
        // Fails with a message such as "IdiomGameActivity started" when no intent for cls was
        // queued.
        assertTrue(cls.getSimpleName() + " started", intent != null);
        // setup() takes the activity through create, start and resume, so its views exist; the 50
        // ms advance lets its posted work run.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        opened.add(activity);
        AppRun.advance(50);
        return activity;
    }

    private static void click(View view) {
        // Zeroing the static last-click time keeps the app's fast-click guard from swallowing a
        // tap that follows another one closely.
        BaseFragment.lastFastClickTime = 0;
        view.performClick();
        AppRun.advance(20);
    }

    /** Home (MainActivity fills the idiom data) → 成语接龙 → 挑战. */
    private IdiomGameActivity startGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opened.add(main);
        AppRun.advance(100);
        // The idiom chain button on home starts SolitaireActivity, which open then picks out of
        // main's started intents.
        click(main.findViewById(R.id.ivCyjl));
        start = open(main, SolitaireActivity.class);
        return reopen();
    }

    private IdiomGameActivity reopen() {
        // Each call taps the same start screen again, so every reopen yields a new
        // IdiomGameActivity.
        click(start.findViewById(R.id.tv_start_game));
        return open(start, IdiomGameActivity.class);
    }

    private static List<String> candidates(IdiomGameActivity game) {
        List<String> words = new ArrayList<>();
        // Only the candidate cells that are laid out are read, in screen order.
        for (int i = 0; i < game.rv_single_word.getChildCount(); i++) {
            words.add(((TextView) game.rv_single_word.getChildAt(i).findViewById(R.id.tv_word)).getText().toString());
        }
        return words;
    }

    private static void choose(IdiomGameActivity game, boolean right) {
        // Index pos is the idiom shown as the last one, and pos + 1 is the question. With the
        // defaults pos 0 and blank 2, the answer is idioms[1] = 杀一儆百, character 2, 儆.
        int pos = PreferenceUtil.getInt("nowNumPos", 0);
        int blank = PreferenceUtil.getInt("nullPos", 2);
        String answer = IdiomDataHolder.instance.idioms[pos + 1].substring(blank, blank + 1);
        List<String> words = candidates(game);
        for (int i = 0; i < words.size(); i++) {
            // With right true this taps the first cell holding the answer; with false it taps the
            // first cell that does not. If no cell matches, nothing is tapped.
            if (words.get(i).equals(answer) == right) {
                click(game.rv_single_word.getChildAt(i));
                return;
            }
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheQuestionWithOneBlankAndKeepsTheCandidatesOnReopen() {
        IdiomGameActivity game = startGame();
        IdiomView q = game.idiomView;
        // Question 1 shows the head idiom 自相残杀 and then 杀一_百, with the third character left blank.
        assertEquals("第1题", text(q.tv_num));
        assertEquals("龙头：", text(q.tv_last_tips));
        assertEquals("自相残杀", text(q.tv_last_idiom));
        assertEquals("杀一", text(q.tv_single_word_first) + text(q.tv_single_word_two));
        assertEquals("", text(q.tv_single_word_three));
        assertEquals("百", text(q.tv_single_word_four));
        List<String> words = candidates(game);
        // The set has ten members, so the ten candidates are all different.
        assertEquals(10, new HashSet<>(words).size());
        assertTrue(words.contains("儆"));

        // Back finishes the game. A second game opened from the same start screen must show the
        // same candidates in the same order.
        click(game.findViewById(R.id.iv_back));
        assertTrue(game.isFinishing());
        IdiomGameActivity again = reopen();
        assertEquals(words, candidates(again));
        // The system back key finishes the game as well.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aRightAnswerMovesToTheNextIdiomAndSavesTheProgress() {
        IdiomGameActivity game = startGame();
        choose(game, false);
        choose(game, false);
        // The first two taps are wrong; the third fills the blank with 儆.
        choose(game, true);
        assertEquals("儆", text(game.idiomView.tv_single_word_three));
        // The move to the next question runs after a delay; 1500 ms covers it.
        AppRun.advance(1500);
        // Progress is saved as position 1, and the solved idiom becomes the last one shown.
        assertEquals(1, PreferenceUtil.getInt("nowNumPos", 0));
        assertEquals("第2题", text(game.idiomView.tv_num));
        assertEquals("上一题：", text(game.idiomView.tv_last_tips));
        assertEquals("杀一儆百", text(game.idiomView.tv_last_idiom));
        // The new question starts with 百, the last character of 杀一儆百, and its blank falls on
        // position 1 to 3, never on the shown first character.
        assertEquals("百", text(game.idiomView.tv_single_word_first));
        int blank = PreferenceUtil.getInt("nullPos", 0);
        assertTrue(blank >= 1 && blank <= 3);
        List<String> words = candidates(game);
        assertTrue(words.contains("百废俱兴".substring(blank, blank + 1)));
        // the two wrong answers before the right one do not count on this question
        choose(game, false);
        AppRun.advance(500);
        // One wrong answer leaves the candidate list as it was.
        assertEquals(words, candidates(game));
    }

    @Test
    public void wrongAnswersMarkTheErrorAndTheThirdReloadsNewCandidates() {
        IdiomGameActivity game = startGame();
        List<String> first = candidates(game);
        choose(game, false);
        // The first wrong answer shows the cl_b mark and puts the wrong character in the blank.
        assertEquals(View.VISIBLE, game.idiomView.cl_b.getVisibility());
        assertNotEquals("", text(game.idiomView.tv_single_word_three));
        choose(game, false);
        choose(game, false);
        AppRun.advance(500);
        // After the third wrong answer and 500 ms, the mark is hidden and the blank is cleared.
        assertEquals(View.GONE, game.idiomView.cl_b.getVisibility());
        assertEquals("", text(game.idiomView.tv_single_word_three));
        assertEquals("第1题", text(game.idiomView.tv_num));
        // The game stays on question 1 with progress 0, but the candidates are reloaded: they
        // differ from the first set and still hold the answer 儆.
        assertEquals(0, PreferenceUtil.getInt("nowNumPos", 0));
        List<String> reloaded = candidates(game);
        assertNotEquals(first, reloaded);
        assertTrue(reloaded.contains("儆"));
    }

    @Test
    public void afterTheLastIdiomProgressResetsAndGameOverPlaysAgainOrGoesHome() {
        int last = 36; // idiom_all.txt holds 38 idioms
        // Progress is stored before the game opens, so it starts at question 37.
        PreferenceUtil.put("nowNumPos", last);
        IdiomGameActivity game = startGame();
        // last equals length - 2, so idioms[last + 1] is the final idiom and this is the last
        // question.
        assertEquals(last, IdiomDataHolder.instance.idioms.length - 2);
        assertEquals("第" + (last + 1) + "题", text(game.idiomView.tv_num));
        choose(game, true);
        AppRun.advance(1500);
        // Solving the last question resets progress to 0, finishes the game and starts
        // GameOverActivity.
        assertEquals(0, PreferenceUtil.getInt("nowNumPos", -1));
        assertTrue(game.isFinishing());
        GameOverActivity over = open(game, GameOverActivity.class);

        // Play again finishes the game-over screen and opens a new game at question 1.
        click(over.findViewById(R.id.iv_again));
        assertTrue(over.isFinishing());
        IdiomGameActivity replay = open(over, IdiomGameActivity.class);
        assertEquals("第1题", text(replay.idiomView.tv_num));

        // A game-over screen built directly; the loop below empties the intents it started, so the
        // last assertion sees only what go home starts.
        GameOverActivity home = Robolectric.buildActivity(GameOverActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        click(home.findViewById(R.id.iv_go_home));
        assertTrue(home.isFinishing());
        // Go home finishes the screen and starts no other activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
