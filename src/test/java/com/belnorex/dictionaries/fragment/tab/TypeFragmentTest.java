/*
 * Tests TypeActivity's TypeFragment, opened from the home ivCydq button. The fragment shows
 * category groups in a section layout, with one group open at a time, and a grid of idioms loaded
 * from the local server page by page. At first 春天 is chosen, and load-more brings its list to 13
 * idioms over two pages. Choosing 英雄 loads four idioms, its page 2 is empty, and tapping one opens
 * IdiomDetailActivity. The last test makes requests fail, then checks that retry in the no-network
 * dialog loads the list and that back closes the screen.
 */
package com.belnorex.dictionaries.fragment.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;
import com.belnorex.dictionaries.activity.MainActivity;
import com.belnorex.dictionaries.activity.TypeActivity;
import com.blankj.utilcode.util.SPUtils;
import com.os5a.no72m.cl7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class TypeFragmentTest {

    /**
     * The 13 idioms of 春天's first two pages together, in display order.
     */
    private static final String[] SPRING = {"春暖花开", "鸟语花香", "万紫千红", "百花齐放", "春意盎然", "春光明媚",
            "柳绿花红", "草长莺飞", "春回大地", "万物复苏", "生机勃勃", "春色满园", "桃红柳绿"};

    /**
     * Set by openFromHome, so tests can read what it started and tap its back button.
     */
    private TypeActivity activity;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
    }

    /** Home's 成语大全 button opens the categories. */
    private TypeFragment openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(1000);
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ivCydq).performClick();
        activity = AppRun.next(main);
        return (TypeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View find(View root, String text) {
        // A depth-first search that checks each view before its children and returns the first
        // TextView with exactly this text, or null. tap() would fail on null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View root, String text) {
        // Clearing the last click time keeps the fast-click guard from dropping the tap. The 500
        // ms advance lets its result load.
        BaseFragment.lastFastClickTime = 0;
        find(root, text).performClick();
        AppRun.advance(500);
    }

    @Test
    public void homeOpensCategoriesAndLoadMoreAppendsSpringsSecondPage() {
        TypeFragment fragment = openFromHome();
        // Waiting for page 2 and 13 items means the second page has been fetched and appended to
        // the first.
        AppRun.waitFor(() -> fragment.page == 2 && fragment.rightAdapter.items.size() == 13, 10000);
        AppRun.advance(100);
        // At first only 季节 is open, so its four children appear before the other group headers.
        assertEquals(Arrays.asList("季节", "春天", "夏天", "秋天", "冬天", "动物", "数字", "自然", "人物"),
                AppRun.texts(fragment.mSectionLayout));
        assertEquals(Arrays.asList(SPRING), fragment.rightAdapter.items);
        assertEquals(Arrays.asList(SPRING), AppRun.texts(fragment.mRecyclerViewRight));
        assertNull("loading layer gone", AppRun.dialog());
    }

    @Test
    public void oneGroupOpenAtATimeAndAChosenCategoryLoadsPagesAndOpensIdioms() {
        TypeFragment fragment = openFromHome();
        // 春天's second page arrives before another category is chosen.
        AppRun.waitFor(() -> fragment.page == 2 && fragment.rightAdapter.items.size() == 13, 10000);
        tap(fragment.mSectionLayout, "人物");
        // Opening 人物 closes 季节, so only 人物's children appear.
        assertEquals(Arrays.asList("季节", "动物", "数字", "自然", "人物", "英雄", "君子", "老师", "朋友"),
                AppRun.texts(fragment.mSectionLayout));

        tap(fragment.mSectionLayout, "英雄");
        assertTrue(find(fragment.mSectionLayout, "英雄").isSelected());
        assertTrue(!find(fragment.mSectionLayout, "君子").isSelected());
        // Load-more then asks for 英雄's page 2 (empty), not 春天's.
        AppRun.waitFor(() -> fragment.page == 2 && !fragment.firstLoad, 10000);
        AppRun.advance(100);
        assertEquals(Arrays.asList("英雄辈出", "英雄本色", "英雄气短", "英雄所见略同"), AppRun.texts(fragment.mRecyclerViewRight));
        RecyclerView.LayoutManager grid = fragment.mRecyclerViewRight.getLayoutManager();
        // In the grid, the item at position 3 is twice as wide as the one at position 0.
        assertEquals(2 * grid.findViewByPosition(0).getWidth(), grid.findViewByPosition(3).getWidth());

        BaseFragment.lastFastClickTime = 0;
        grid.findViewByPosition(1).performClick();
        IdiomDetailActivity detail = AppRun.next(activity);
        assertEquals("英雄本色", detail.idiom);

        // Tapping the open group again closes it, which leaves only the five group headers.
        tap(fragment.mSectionLayout, "人物");
        assertEquals(Arrays.asList("季节", "动物", "数字", "自然", "人物"), AppRun.texts(fragment.mSectionLayout));
    }

    @Test
    public void noNetworkDialogRetriesAndBackCloses() {
        String base = SPUtils.getInstance().getString("server_base_url");
        // Points the server at a loopback address where the requests fail, so the no-network
        // dialog with tv_shuaxin appears.
        SPUtils.getInstance().put("server_base_url", "http://127.0.0.1:1");
        TypeFragment fragment = openFromHome();
        AppRun.waitFor(() -> {
            // The clock advances inside the wait, so the failure callbacks posted by the request
            // get to run.
            AppRun.advance(100);
            return AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.tv_shuaxin) != null;
        }, 10000);

        SPUtils.getInstance().put("server_base_url", base);
        AppRun.dialog().findViewById(R.id.tv_shuaxin).performClick();
        // After the real server address is restored, retry loads 春天's 13 idioms and the dialog
        // goes away.
        AppRun.waitFor(() -> fragment.rightAdapter != null && fragment.rightAdapter.items.size() == 13, 10000);
        AppRun.advance(500);
        assertNull(AppRun.dialog());

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
