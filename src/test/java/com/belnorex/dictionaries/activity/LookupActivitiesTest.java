/*
 * Robolectric tests for the pinyin, radical and stroke lookup screens, covering the group list
 * `rvList`, the character grid `rvList1` and the sticky header `subTitle`. Some screens are
 * reached by tapping a home button on MainActivity, and others are built directly. `grid` and
 * `AppRun.texts` turn what is shown into strings, and `tapCharacter` taps a cell and returns the
 * intent it started. A tap on a character must start DetailsActivity with the character under
 * "KEY_" and bring a stored "lookCount" of 1 down to 0. Because DetailsActivity.lastClickTime is
 * static, tearDown zeroes it after each test.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.bean.SBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class LookupActivitiesTest {

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
    }

    @After
    public void tearDown() {
        // startWordDetail's 1 s guard is static: later tests start with no recent tap.
        DetailsActivity.lastClickTime = 0;
    }

    /** Opens the main screen, taps a home button and builds the lookup screen it starts. */
    private static <T extends Activity> T openFromHome(int buttonId, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second lets the home screen finish its startup work before the button is tapped.
        AppRun.advance(1000);
        main.findViewById(buttonId).performClick();
        Intent intent;
        // Intents for other activities are popped and skipped; if none for cls is found, the test
        // fails with "<Name> not started".
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static SearchConditionActivity1 openCondition(int buttonId) {
        SearchConditionActivity1 a = openFromHome(buttonId, SearchConditionActivity1.class);
        // Waits up to 5000 ms for the screen to fill pinYinList, then 500 ms more for the lists to
        // lay out.
        AppRun.waitFor(() -> a.pinYinList != null, 5000);
        AppRun.advance(500);
        return a;
    }

    /** The grid as shown: "[p]" for a row spanning all 4 columns, "字/pinyin" for a cell. */
    private static String grid(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            String text = String.join("/", AppRun.texts(child));
            // A span of 4 marks a header row across all columns. For example "[ā] 阿/ā 啊/ā" is the
            // header ā followed by two cells.
            int span = ((GridLayoutManager.LayoutParams) child.getLayoutParams()).getSpanSize();
            out.add(span == 4 ? "[" + text + "]" : text);
        }
        return String.join(" ", out);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a character after the 1 s guard of startWordDetail and returns the page opened. */
    private static Intent tapCharacter(Activity a, View cell) {
        // Advancing past 1 s clears the guard as it is kept in app time.
        AppRun.advance(1100);
        DetailsActivity.lastClickTime = 0; // the app's one-open-a-second guard reads real time
        cell.performClick();
        // Null when the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void pinyinLookupShowsGroupsAndGridAndOpensACharacter() {
        SearchConditionActivity1 a = openCondition(R.id.tv_pinyin);
        assertEquals("拼音查询", a.tvTitle.getText().toString());
        // Group A starts expanded with its syllables a, ai and an; B to E stay collapsed.
        assertEquals("[A, a, ai, an, B, C, D, E]", AppRun.texts(a.rvList).toString());
        assertEquals("[ā] 阿/ā 啊/ā", grid(a.rvList1));

        TagFlowLayout syllables = row(a.rvList, 0).findViewById(R.id.fl_children);
        // Child 1 of A's syllable flow is ai. Tapping it moves the grid to the āi, ǎi and ài
        // groups.
        syllables.getChildAt(1).performClick();
        AppRun.advance(500);
        assertEquals("[āi] 哀/āi 挨/āi 埃/āi [ǎi] 矮/ǎi [ài] 爱/ài 艾/ài 碍/ài", grid(a.rvList1));

        PreferenceUtil.put("lookCount", 1);
        // Child 7 is counted across headers: [āi] 0, 哀 1, 挨 2, 埃 3, [ǎi] 4, 矮 5, [ài] 6, 爱 7.
        Intent page = tapCharacter(a, a.rvList1.getChildAt(7));
        assertEquals(DetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("爱", page.getStringExtra("KEY_"));
        // Opening a character takes one from lookCount, here 1 down to 0.
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
    }

    @Test
    public void aHeaderTapBeforeTheGroupsAreReadChangesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(1000);
        main.findViewById(R.id.tv_pinyin).performClick();
        // create() only, so the header tap below lands before the groups have been read.
        SearchConditionActivity1 a = Robolectric.buildActivity(SearchConditionActivity1.class, shadowOf(main).getNextStartedActivity()).create().get();
        a.subTitle.performClick();
        AppRun.waitFor(() -> a.pinYinList != null, 5000);
        // Once the groups load, the header is still selected and the first group is selected, so
        // the early tap changed nothing.
        assertTrue(a.subTitle.isSelected());
        assertTrue(a.pinYinList.get(0).isSelect);
    }

    @Test
    public void groupTapScrollsToItAndTheStickyHeaderFollowsAndToggles() {
        SearchConditionActivity1 a = openCondition(R.id.tv_pinyin);
        assertEquals("A", a.subTitle.getText().toString());
        assertTrue(a.subTitle.isSelected());

        // Row 2 is C (rows A, B, C, …); tapping its title scrolls C to the very top and shows its
        // grid.
        row(a.rvList, 2).findViewById(R.id.tv_group).performClick();
        AppRun.advance(1000);
        assertEquals(2, a.layoutManager.findFirstVisibleItemPosition());
        assertEquals(0, row(a.rvList, 2).getTop());
        assertEquals("C", a.subTitle.getText().toString());
        assertTrue(a.subTitle.isSelected());
        assertEquals("[cāi] 猜/cāi", grid(a.rvList1).substring(0, 11));

        // A tap on the sticky header collapses the group under it, and C's syllables leave the
        // list; a second tap expands it again.
        a.subTitle.performClick();
        AppRun.advance(500);
        assertFalse(a.subTitle.isSelected());
        assertEquals("[B, C, D, E]", AppRun.texts(a.rvList).toString());
        a.subTitle.performClick();
        AppRun.advance(500);
        assertTrue(a.subTitle.isSelected());
        assertEquals("[B, C, cai, chang, chun, D, E]", AppRun.texts(a.rvList).toString());

        // Scrolled back until B is 10 px below the top: the header shows A and is pushed up.
        a.rvList.scrollBy(0, -60);
        AppRun.advance(500);
        assertEquals("A", a.subTitle.getText().toString());
        assertFalse(a.subTitle.isSelected());
        // The header shows the group above and is drawn 40 px above its resting place.
        assertEquals(-40f, a.subTitle.getY(), 0.5f);
    }

    @Test
    public void radicalLookupSplitsEachEntryIntoCells() {
        SearchConditionActivity1 a = openCondition(R.id.tv_bushou);
        assertEquals("部首查询", a.tvTitle.getText().toString());
        // Groups are stroke counts with radicals under them; only 1画 is expanded.
        assertEquals("[1画, 一, 丨, 丶, 2画, 3画]", AppRun.texts(a.rvList).toString());
        assertEquals("[1画] 丁/dīng 七/qī [2画] 三/sān 下/xià 上/shàng 上/shǎng", grid(a.rvList1));

        // Row 1 is 2画; tapping its title shows the entries under 2画 and 5画.
        row(a.rvList, 1).findViewById(R.id.tv_group).performClick();
        AppRun.advance(1000);
        assertEquals("[2画] 仁/rén 什/shén 什/shí [5画] 住/zhù 你/nǐ", grid(a.rvList1));

        // An entry splits on ",", else on " "; one with neither is one cell; an empty one is none.
        List<SBean> entries = new Gson().fromJson("[{\"p\":\"4画\",\"w\":[\"地dì de\",\"坐zuò\",\"\"]}]",
                new TypeToken<List<SBean>>() {
                }.getType());
        StringBuilder built = new StringBuilder();
        // For this input: 地dì de has no comma, so it splits on the space into two cells for 地;
        // 坐zuò becomes one cell; and the empty string adds none. The result is one header plus
        // three cells.
        for (SBean s : a.buildDetailList(entries)) {
            built.append(s.getType()).append(s.getContent()).append(s.getP()).append(' ');
        }
        assertEquals("14画 4地dì 4地de 4坐zuò ", built.toString());
    }

    @Test
    public void strokeLookupSnapsTheGroupToTheTopAndOpensACharacter() {
        StrokesActivity a = openFromHome(R.id.tv_bihua, StrokesActivity.class);
        AppRun.advance(500);
        assertEquals("1画", AppRun.texts(a.rvList).get(0));
        assertEquals("1画", a.subTitle.getText().toString());
        assertTrue(a.subTitle.isSelected());
        assertEquals("[一, 乙]", AppRun.texts(a.rvList1).toString());

        // Here the whole row takes the tap, not a title view: row 2 (3画) scrolls to the top and
        // its characters fill the grid.
        row(a.rvList, 2).performClick();
        AppRun.advance(1000);
        assertEquals(2, a.layoutManager.findFirstVisibleItemPosition());
        assertEquals(0, row(a.rvList, 2).getTop());
        assertEquals("3画", a.subTitle.getText().toString());
        assertTrue(a.subTitle.isSelected());
        assertEquals("[三, 上, 下, 大, 小, 山, 口, 女, 子, 千]", AppRun.texts(a.rvList1).toString());

        // Scrolling back 20 px brings 2画 into the header, unselected and moved up to y -30.
        a.rvList.scrollBy(0, -20);
        AppRun.advance(500);
        assertEquals("2画", a.subTitle.getText().toString());
        assertFalse(a.subTitle.isSelected());
        assertEquals(-30f, a.subTitle.getY(), 0.5f);
        // The header stands for the group under it: a tap chooses that group.
        a.subTitle.performClick();
        AppRun.advance(1000);
        assertTrue(a.subTitle.isSelected());
        // The header tap chooses 2画, whose grid starts with 二.
        assertEquals("二", AppRun.texts(a.rvList1).get(0));

        PreferenceUtil.put("lookCount", 1);
        // Cell 1 of the 2画 grid opens 十, and the look count drops to 0.
        Intent page = tapCharacter(a, a.rvList1.getChildAt(1));
        assertEquals("十", page.getStringExtra("KEY_"));
        assertEquals(0, PreferenceUtil.getInt("lookCount", -1));
    }

    @Test
    public void olderPickerWorksWithEachType() {
        String[] titles = {"拼音查询", "部首查询", "笔画查询"};
        String[] opened = {"巴", "仁", "仁"};
        for (int i = 0; i < 3; i++) {
            // TYPE_KEY 123, 124 and 125 open the pinyin, radical and stroke pickers, in the order
            // of titles.
            Intent start = new Intent().putExtra("TYPE_KEY", 123 + i);
            SearchConditionActivity a = Robolectric.buildActivity(SearchConditionActivity.class, start).setup().get();
            AppRun.waitFor(() -> a.pinYinList != null, 5000);
            AppRun.advance(500);
            assertEquals(titles[i], a.tvTitle.getText().toString());
            assertEquals(i == 0 ? "A" : "1画", a.subTitle.getText().toString());

            // Row 1 is B for pinyin and 2画 for the others; its first detail row is titled bā or
            // 2画.
            row(a.rvList, 1).findViewById(R.id.tv_group).performClick();
            AppRun.advance(1000);
            View firstRow = row(a.rvList1, 0);
            assertEquals(i == 0 ? "bā" : "2画", ((TextView) firstRow.findViewById(R.id.tv_title)).getText().toString());

            PreferenceUtil.put("lookCount", 1);
            TagFlowLayout words = firstRow.findViewById(R.id.fl_words);
            // In the pinyin row the character is flow child 1 (巴); in the others it is child 0
            // (仁).
            Intent page = tapCharacter(a, words.getChildAt(i == 0 ? 1 : 0));
            assertEquals(opened[i], page.getStringExtra("KEY_"));
        }
    }

    @Test
    public void textListOpensWithTheFirstGroupExpanded() {
        TextListViewActivity a = Robolectric.buildActivity(TextListViewActivity.class).setup().get();
        AppRun.advance(500);
        // Only group 0 starts expanded.
        assertTrue(a.expandableListView.isGroupExpanded(0));
        assertFalse(a.expandableListView.isGroupExpanded(1));
        List<String> texts = AppRun.texts(a.expandableListView);
        assertEquals("[A, ā  阿 啊, āi  哀 挨 埃]", texts.subList(0, 3).toString());
        // B comes at index 7, after A and the rows of its expanded group.
        assertEquals("B", texts.get(7));
    }
}
