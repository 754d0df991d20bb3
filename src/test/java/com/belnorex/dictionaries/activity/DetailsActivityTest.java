/*
 * Robolectric tests of the word pages. A single character opens DetailsActivity and a longer word
 * opens Details2Activity, both through DetailsActivity.startWordDetail. The tests check what each
 * page shows and plays, and the tabs each page fills. They also cover the no-network retry, how an
 * opening spends the lookCount credit or falls back to a rewarded ad, which states open pages
 * without credits, the empty labels for entries the server lacks, and that closing a page
 * mid-request crashes nothing. CollectActivityTest uses the static helpers and calls this class's
 * setUp and tearDown.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.belnorex.dictionaries.fragment.SentenceMakingFragment;
import com.belnorex.dictionaries.fragment.SynonymFragment;
import com.belnorex.dictionaries.fragment.WordsFragment;
import com.blankj.utilcode.util.SPUtils;
import com.bfy.adlibrary.BFYAdMethod;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ad.VipManager;
import app.adapters.DetailsPagerAdapter;
import app.base.BaseActivity;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Server root read after setUp points the app at the local server; expected audio URLs are
     * built on it.
     */
    static String base;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        base = SPUtils.getInstance().getString("server_base_url");
        // Each media source gets a 1000 ms duration and no preparation delay, so a player can be
        // prepared and started at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // Puts back the states, reward and payment flags the tests switch, so the next test starts
        // from the same values.
        BFYMethod.setStatesForTest(false, true);
        BFYAdMethod.setRewardForTest(false);
        PayUtil.setPaidForTest(false);
    }

    /** Opens a page as search, lookups and grids do. */
    static <T extends Activity> T open(String word) {
        // A search screen serves as the host; lastClickTime is cleared so the double-tap guard
        // does not swallow the start.
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        DetailsActivity.lastClickTime = 0;
        DetailsActivity.startWordDetail(host, word);
        return AppRun.next(host);
    }

    /** "Page word" of the page started last, or null. */
    static String started(Activity from) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call consumes
        // one. The package is cut from the class name, which gives for example "DetailsActivity
        // 发", with the word taken from the KEY_ extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("KEY_");
    }

    private static String opens(BFYBaseActivity host, String word) {
        while (started(host) != null) ;
        DetailsActivity.lastClickTime = 0; // past the double-tap guard
        DetailsActivity.startWordDetail(host, word);
        // Gives the opening 500 ms to happen; a null result then means nothing was opened.
        AppRun.advance(500);
        return started(host);
    }

    private static void explains(DetailsPagerAdapter pages, String part) {
        // Polls for up to 5000 ms until the first tab's explanation contains the given part.
        AppRun.waitFor(() -> pages.detailsFragment.tvContent1.getText().toString().contains(part), 5000);
    }

    private static void played(android.media.MediaPlayer player, String path) {
        AppRun.advance(100);
        // The data source must be the server root plus the percent-encoded reading, e.g. fà
        // becomes f%C3%A0.
        assertEquals(DataSource.toDataSource(base + path), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void characterPageShowsTheEntryPlaysEachReadingAndFillsItsTabs() {
        // In these states the page opens without spending a credit.
        BFYMethod.setStatesForTest(false, false);
        DetailsActivity page = open("发");
        // "部首：" alone has three characters, so a length above three means the radical value has
        // arrived.
        AppRun.waitFor(() -> page.tvBushou.getText().length() > 3, 15000);
        // First six header texts: the character, its two readings, then the 部首, 笔画 and 五笔 lines.
        assertEquals(Arrays.asList("发", "fā", "fà", "部首：又", "笔画：5", "五笔：NTCY"), AppRun.texts(page.showLayout).subList(0, 6));
        // The second reading view is fà, so its audio is the one played.
        page.addView.getChildAt(1).performClick();
        played(page.mediaPlayer, "/audio/f%C3%A0.mp3");

        explains(page.pagerAdapter, "头发。");
        WordsFragment words = (WordsFragment) page.pagerAdapter.getItem(1);
        WordsFragment idioms = (WordsFragment) page.pagerAdapter.getItem(2);
        // Each tab is selected before its list is awaited, for up to 10000 ms.
        page.tab.tabViews.get(1).performClick();
        AppRun.waitFor(() -> words.adapter.data.size() > 0, 10000);
        page.tab.tabViews.get(2).performClick();
        AppRun.waitFor(() -> idioms.adapter.data.size() > 0, 10000);
        assertEquals(Arrays.asList("发扬", "发现", "出发", "发展", "头发"), words.adapter.data);
        assertEquals(Arrays.asList("意气风发", "发扬光大", "发奋图强", "一触即发"), idioms.adapter.data);
        DetailsActivity.lastClickTime = 0; // past the double-tap guard
        // The first grid item, 发扬, has two characters and so opens Details2Activity.
        words.gridview.performItemClick(null, 0, 0);
        assertEquals("Details2Activity 发扬", started(page));

        page.ivCollect.performClick();
        assertTrue(page.ivCollect.isSelected());
        ((BaseActivity) page).lastClickTime = 0;
        page.ivShard.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutNetworkTheRetryPanelLoadsThePageAgain() {
        BFYMethod.setStatesForTest(false, false);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The original network info is kept so it can be restored; with none active, the page
        // opens on its retry panel.
        shadowOf(cm).setActiveNetworkInfo(null);
        DetailsActivity page = open("心");
        assertEquals(View.VISIBLE, page.noNet.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the retry panel reloads the entry and fills the reading and the
        // explanation.
        page.shuaxin.performClick();
        AppRun.waitFor(() -> page.tvBushou.getText().toString().equals("部首：心"), 15000);
        assertEquals(Arrays.asList("xīn"), AppRun.texts(page.addView));
        explains(page.pagerAdapter, "中央；中心。");
    }

    @Test
    public void eachOpeningSpendsACreditAndAtZeroOnlyARewardOpensThePage() {
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        // Written before MainActivity is built, so the home screen reads this ad configuration.
        RuntimeEnvironment.getApplication().getSharedPreferences("bfy_config", 0).edit()
                .putString("ad_config", "{\"first_count\":2,\"second_count\":5,\"third_count\":8,\"four_count\":10}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BFYAdMethod.setRewardForTest(true);
        // With a reward granted, the daily gift adds credits. The next two openings bring
        // lookCount from 2 to 1 and then to 0.
        AppRun.dialog().findViewById(R.id.ll_get_count).performClick(); // the daily gift, after its ad
        AppRun.advance(300);
        BFYAdMethod.setRewardForTest(false);
        assertEquals("DetailsActivity 发", opens(main, "发"));
        assertEquals(1, PreferenceUtil.getInt("lookCount", 0));
        assertEquals("Details2Activity 发扬", opens(main, "发扬"));
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));

        // At zero credits nothing opens; the unlock dialog is shown instead.
        assertNull(opens(main, "一"));
        BFYAdMethod.setRewardForTest(true);
        // Cleared because the rewarded ad takes longer than the double-tap guard allows.
        DetailsActivity.lastClickTime = 0; // the ad runs longer than the double-tap guard
        AppRun.dialog().findViewById(R.id.ll_look_ad).performClick();
        AppRun.advance(1000);
        assertEquals("DetailsActivity 一", started(main));
        // The reward adds one credit, and opening 一 spends it at once, so the count stays 0.
        assertEquals("the reward's credit is spent on this opening", 0, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void adsOffReviewOrVipOpenWithoutCredits() {
        SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
        BFYMethod.setStatesForTest(false, false);
        assertEquals("DetailsActivity 发", opens(host, "发"));
        // States true, true also open pages without credits. The section title 成语 opens nothing in
        // any case.
        BFYMethod.setStatesForTest(true, true);
        assertEquals("Details2Activity 发扬", opens(host, "发扬"));
        assertNull("a section title opens nothing", opens(host, "成语"));

        BFYMethod.setStatesForTest(false, true);
        // The payment is set to succeed, so tapping pay on the member page makes the user VIP.
        PayUtil.setPaidForTest(true);
        Robolectric.buildActivity(HuiYaunActivity.class).setup().get().findViewById(R.id.fl_pay).performClick();
        AppRun.advance(100);
        assertTrue(VipManager.getInstance().isVip());
        assertEquals("DetailsActivity 一", opens(host, "一"));
        // A VIP opening spends nothing, so lookCount stays 0.
        assertEquals(0, PreferenceUtil.getInt("lookCount", 0));
    }

    @Test
    public void wordPageShowsPinyinAudioAndItsTabsAndEachCharacterOpensItsPage() {
        BFYMethod.setStatesForTest(false, false);
        Details2Activity page = open("发扬");
        AppRun.waitFor(() -> page.tvPinyin.getText().length() > 0, 15000);
        // Trimmed because the pinyin view may carry surrounding spaces.
        assertEquals("fā yáng", page.tvPinyin.getText().toString().trim());
        page.vlvoice.performClick();
        // The space between syllables is encoded as %20, next to the encoded tone marks.
        played(page.mediaPlayer, "/audio/f%C4%81%20y%C3%A1ng.mp3");

        explains(page.pagerAdapter, "发挥。");
        SynonymFragment synonyms = (SynonymFragment) page.pagerAdapter.getItem(1);
        SentenceMakingFragment sentences = (SentenceMakingFragment) page.pagerAdapter.getItem(2);
        page.tab.tabViews.get(1).performClick();
        // Six rows: a heading and two entries each for the near-synonyms and the antonyms.
        AppRun.waitFor(() -> AppRun.texts(synonyms.rvList).size() == 6, 10000);
        assertEquals(Arrays.asList("发扬的近义词", "弘扬", "发挥", "发扬的反义词", "抛弃", "摒弃"), AppRun.texts(synonyms.rvList));
        page.tab.tabViews.get(2).performClick();
        AppRun.waitFor(() -> AppRun.texts(sentences.rvList).size() == 3, 10000);
        assertEquals("我们要发扬艰苦奋斗的精神。", AppRun.texts(sentences.rvList).get(0));

        DetailsActivity.lastClickTime = 0;
        // Each character of the word has its own title; the second title, 扬, opens its character
        // page.
        page.llLayout.getChildAt(1).findViewById(R.id.tv_title).performClick();
        assertEquals("DetailsActivity 扬", started(page));
        page.lastClickTime = 0; // past the double-tap guard
        page.ivCollect.performClick();
        assertTrue(page.ivCollect.isSelected());
        page.lastClickTime = 0;
        page.ivShard.performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(page).getNextStartedActivity().getAction());
    }

    @Test
    public void entriesTheServerLacksShowTheEmptyLabels() {
        BFYMethod.setStatesForTest(false, false);
        Details2Activity page = open("发现");
        // The local server has no entry for 发现, so each tab ends on its empty label.
        AppRun.waitFor(() -> page.pagerAdapter.detailsFragment.tvEmpty.getVisibility() == View.VISIBLE, 15000);
        page.tab.tabViews.get(1).performClick();
        SynonymFragment synonyms = (SynonymFragment) page.pagerAdapter.getItem(1);
        AppRun.waitFor(() -> synonyms.tvEmpty.getVisibility() == View.VISIBLE, 10000);
        page.tab.tabViews.get(2).performClick();
        SentenceMakingFragment sentences = (SentenceMakingFragment) page.pagerAdapter.getItem(2);
        AppRun.waitFor(() -> sentences.empty.getVisibility() == View.VISIBLE, 10000);
        AppRun.advance(100);
        // Every request has ended, so no loading dialog may be left open.
        assertNull("no loading dialog left", AppRun.dialog());
    }

    @Test
    public void leavingBeforeTheSentencesArriveCrashesNothing() throws Exception {
        BFYMethod.setStatesForTest(false, false);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on any thread are collected rather than ending the run; the old handler is
        // put back before the assertion.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        List<Socket> held = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port.
        try (ServerSocket silent = new ServerSocket(0)) { // takes requests and never answers
            // Each accepted socket is held open so its request hangs; accept throws once the
            // server socket closes, which ends the thread.
            new Thread(() -> {
                try {
                    while (true) held.add(silent.accept());
                } catch (IOException closed) {
                }
            }).start();
            SearchActivity host = Robolectric.buildActivity(SearchActivity.class).setup().get();
            SPUtils.getInstance().put("server_base_url", "http://127.0.0.1:" + silent.getLocalPort());
            DetailsActivity.lastClickTime = 0;
            DetailsActivity.startWordDetail(host, "发扬");
            // The page is built from the started intent through a controller so its lifecycle can
            // be driven by hand.
            ActivityController<Details2Activity> page = Robolectric.buildActivity(Details2Activity.class, shadowOf(host).getNextStartedActivity()).setup();
            page.get().tab.tabViews.get(2).performClick();
            // Two held connections: the page's own request and the one from the sentences tab.
            AppRun.waitFor(() -> held.size() >= 2, 5000); // the page's and the sentences' requests
            Thread.sleep(300);
            // The page is destroyed while both requests are still waiting.
            page.pause().stop().destroy();
        }
        // Closing the sockets makes the pending requests fail after the page is gone. The sleep
        // and the advance let those failures reach their callbacks before crashes are checked.
        for (Socket socket : held) socket.close();
        Thread.sleep(1000);
        AppRun.advance(500);
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals(Collections.emptyList(), crashes);
    }
}
