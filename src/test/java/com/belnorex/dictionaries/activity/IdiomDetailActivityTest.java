/*
 * Robolectric tests of the idiom page opened with an "idiom" extra. They check the character and
 * pinyin tiles, the four tabs with their colours and sliding underline, and playing the reading.
 * They also cover the no-network dialog and its retry, a very short explanation, and synonym taps
 * that spend a lookCount credit or ask for a rewarded ad. The media info provider records the last
 * data source a player was given, so the played URL can be checked.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;

import com.blankj.utilcode.util.SPUtils;
import com.bfy.adlibrary.BFYAdMethod;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import app.base.BaseActivity2;
import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class IdiomDetailActivityTest {

    /**
     * Last data source handed to a media player, set by the provider in setUp.
     */
    private DataSource dataSource;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            dataSource = ds;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void tearDown() {
        BFYAdMethod.setRewardForTest(false);
    }

    private static IdiomDetailActivity open(String idiom) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdiomDetailActivity.class).putExtra("idiom", idiom);
        return Robolectric.buildActivity(IdiomDetailActivity.class, intent).setup().get();
    }

    /** Where the tab underline ends once its slide is over. */
    private static float lineX(IdiomDetailActivity activity) {
        // Samples the underline animation at its start and one second later, past its end, and
        // reads the x translation from the resulting matrix. A negative start time, as for an
        // animation not yet begun, counts as 0.
        Animation animation = activity.img_tab_line.getAnimation();
        Transformation t = new Transformation();
        long start = Math.max(animation.getStartTime(), 0);
        animation.getTransformation(start, t);
        animation.getTransformation(start + 1000, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private static void tab(IdiomDetailActivity activity, int id, int page, String shows) {
        activity.findViewById(id).performClick();
        // Gives the page switch and the underline slide 400 ms to run.
        AppRun.advance(400);
        assertEquals(page, activity.viewPager.getCurrentItem());
        // The selected tab's text turns 0xFFFF7415; unselected tabs show 0x66000000, as the swipe
        // check confirms.
        assertEquals(0xFFFF7415, ((android.widget.TextView) activity.findViewById(id)).getCurrentTextColor());
        assertTrue(AppRun.texts(activity.fragments.get(page).getView()).contains(shows));
    }

    @Test
    public void showsTilesPinyinFourTabsAndPlaysTheReading() {
        IdiomDetailActivity activity = open("一心一意");
        // tabAdapter stays null until the idiom's data arrive, so it marks the end of the load.
        AppRun.waitFor(() -> activity.tabAdapter != null, 10000);
        AppRun.advance(100);
        assertEquals(Arrays.asList("一", "心", "一", "意"), AppRun.texts(activity.word_layout));
        assertEquals(Arrays.asList("yī", "xīn", "yī", "yì"), AppRun.texts(activity.pinyin_layout));
        assertNull("progress layer gone", AppRun.dialog());

        assertTrue(AppRun.texts(activity.fragments.get(0).getView()).contains("只有一个心眼儿，没有别的考虑。形容做事专心专意。"));
        tab(activity, R.id.tv_detail_story, 1, activity.basicData.getSource());
        // After the story tab, the underline ends at tabPos1X, within half a pixel.
        assertEquals(activity.tabPos1X, lineX(activity), 0.5f);
        tab(activity, R.id.tv_detail_synonym, 2, "三心二意");
        tab(activity, R.id.tv_detail_example, 3, "联合式；作状语、定语；含褒义");
        // Swiping back to page 0 must also move the colour and the underline, not only tab taps.
        activity.viewPager.setCurrentItem(0);
        AppRun.advance(400);
        assertEquals(0xFFFF7415, activity.tv_detail_basic.getCurrentTextColor());
        assertEquals(0x66000000, activity.tv_detail_example.getCurrentTextColor());
        assertEquals(0f, lineX(activity), 0.5f);

        BaseActivity2.lastFastClickTime = 0;
        activity.img_detail_pay.performClick();
        String base = SPUtils.getInstance().getString("server_base_url");
        // Syllables are percent-encoded and joined with %20.
        assertEquals(DataSource.toDataSource(base + "/audio/y%C4%AB%20x%C4%ABn%20y%C4%AB%20y%C3%AC.mp3"), dataSource);
        assertTrue(activity.mediaPlayer.isPlaying());
        // While playing, the button shows detail_paying. Once the 1000 ms source has run out
        // within 1500 ms, it shows ic_idiom_detail_pay again and firstLoad allows another play.
        assertEquals(R.mipmap.detail_paying, shadowOf(activity.img_detail_pay.getBackground()).getCreatedFromResId());
        AppRun.advance(1500);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.mipmap.ic_idiom_detail_pay, shadowOf(activity.img_detail_pay.getBackground()).getCreatedFromResId());
        assertTrue("can play again", activity.firstLoad);

        BaseActivity2.lastFastClickTime = 0;
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDataShowsTheNoNetworkDialogAndRetryLoadsWithoutDoublingTiles() {
        String base = SPUtils.getInstance().getString("server_base_url");
        // No server answers on loopback port 1, so the load fails and the no-network dialog with
        // its retry button appears.
        SPUtils.getInstance().put("server_base_url", "http://127.0.0.1:1");
        IdiomDetailActivity activity = open("意气风发");
        // Advancing inside the poll lets the main thread put up the dialog.
        AppRun.waitFor(() -> {
            AppRun.advance(100);
            return AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.tv_shuaxin) != null;
        }, 10000);
        assertNull(activity.tabAdapter);

        SPUtils.getInstance().put("server_base_url", base);
        AppRun.dialog().findViewById(R.id.tv_shuaxin).performClick();
        AppRun.waitFor(() -> activity.tabAdapter != null, 10000);
        AppRun.advance(500);
        // Four tiles, not eight: the retry does not add the tiles a second time.
        assertEquals(Arrays.asList("意", "气", "风", "发"), AppRun.texts(activity.word_layout));
        assertEquals(Arrays.asList("yì", "qì", "fēng", "fā"), AppRun.texts(activity.pinyin_layout));
        assertNull(AppRun.dialog());
    }

    @Test
    public void aShortExplanationIsKeptAndThePageLoads() throws Exception {
        // Serves only a minimal page whose explanation is just the label "解释："; the page must
        // still load and keep that text.
        HttpServer server = AppRun.serveOnly("<h2><strong>守株待兔</strong></h2><div id=\"detailmean-wrapper\"><li>解释：</li></div>");
        try {
            IdiomDetailActivity activity = open("守株待兔");
            AppRun.waitFor(() -> {
                AppRun.advance(100);
                return activity.tabAdapter != null;
            }, 10000);
            assertEquals("解释：", activity.detailData.getExplain());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void synonymTapSpendsACreditOrShowsTheUnlockDialog() {
        IdiomDetailActivity activity = open("一心一意");
        AppRun.waitFor(() -> activity.tabAdapter != null, 10000);
        activity.viewPager.setCurrentItem(2);
        AppRun.advance(400);
        GridView synonyms = activity.findViewById(R.id.gv_synonym);
        GridView antonyms = activity.findViewById(R.id.gv_antonym);

        // One credit: the synonym tap spends it and opens 全心全意.
        PreferenceUtil.put("lookCount", 1);
        BaseFragment.lastFastClickTime = 0;
        synonyms.performItemClick(synonyms.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("全心全意", started.getStringExtra("idiom"));
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));

        BaseFragment.lastFastClickTime = 0;
        antonyms.performItemClick(antonyms.getChildAt(0), 0, 0);
        // At zero credits, the antonym tap opens nothing and shows the unlock dialog.
        assertNull("no credit: nothing opens", shadowOf(activity).getNextStartedActivity());
        Dialog unlock = AppRun.dialog();
        View lookAd = unlock.findViewById(R.id.ll_look_ad);
        // Without a reward, the ad ends with a toast, nothing opens and the dialog stays up.
        lookAd.performClick();
        AppRun.advance(500);
        assertEquals("[未看完，不能获得奖励！]", AppRun.texts(ShadowToast.getLatestToast().getView()).toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(IdiomDetailActivity.vipDialog.isShowing());

        BFYAdMethod.setRewardForTest(true);
        // With a reward, the dialog closes and the tapped antonym, 三心二意, opens.
        lookAd.performClick();
        AppRun.advance(500);
        assertFalse(IdiomDetailActivity.vipDialog.isShowing());
        assertEquals("三心二意", shadowOf(activity).getNextStartedActivity().getStringExtra("idiom"));
    }
}
