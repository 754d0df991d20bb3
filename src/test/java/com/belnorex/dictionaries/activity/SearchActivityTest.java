/*
 * Tests SearchActivity, reached from MainActivity's search box or camera button, or opened
 * directly with an int extra "DDDD". The checks cover suggestions from the local server, search
 * history, the not-recognised state, the no-network dialog, the query count, and the camera flow
 * with its explainer dialog and permission. setUp saves RxService.retrofit and tearDown puts it
 * back, because the offline test points it at a closed port. The camera result is passed back by
 * hand: the recognised text is stored first, and the camera screen's result is then handed to the
 * searching activity.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.belnorex.dictionaries.http.RxService;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyipaylib.PayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

import app.ad.VipManager;
import retrofit2.Retrofit;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static final String CAMERA_TOAST = "请到设置-应用-权限管理中开启相机权限";
    /**
     * This is the client as it stood in setUp. It is restored after the offline test and on
     * teardown.
     */
    private Retrofit retrofit;

    @Before
    public void setUp() {
        AppRun.pointAtLocalServer();
        retrofit = RxService.retrofit;
    }

    @After
    public void tearDown() {
        BFYMethod.setStatesForTest(false, true);
        PayUtil.setPaidForTest(false);
        VipManager.getInstance().setVip(false);
        RxService.retrofit = retrofit;
    }

    /** MainActivity's home tab; its search box opens SearchActivity. */
    private static SearchActivity openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(100);
        // Clearing the queued starts, such as the first run's lucky draw, makes AppRun.next return
        // the search screen.
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ll_edtext).performClick();
        SearchActivity search = AppRun.next(main);
        AppRun.advance(600);
        return search;
    }

    private static SearchActivity open(int type) {
        // Tests open the screen directly with type 1. The home camera button opens it with type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("DDDD", type);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        AppRun.advance(600);
        return search;
    }

    private static void type(SearchActivity search, String text, boolean listed) {
        search.etText.setText(text);
        // Waits up to 5 s for whichever view the test expects: the list when results come back, or
        // the empty view otherwise.
        AppRun.waitFor(() -> (listed ? search.rvList : search.empty).getVisibility() == View.VISIBLE, 5000);
    }

    private static String toast() {
        AppRun.advance(100);
        // The toast's texts are joined with no separator. When no toast was shown the result is
        // null.
        return ShadowToast.getLatestToast() == null ? null : String.join("", AppRun.texts(ShadowToast.getLatestToast().getView()));
    }

    /** Runs the OCR stand-in the activity started and hands its result back. */
    private static void runCamera(Activity from, String text) {
        // The text has to be stored before the camera activity runs, because that activity returns
        // it as its result.
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_ocr", Context.MODE_PRIVATE).edit().putString("text", text).commit();
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.peekNextStartedActivityForResult().intent;
        assertEquals("com.baidu.ocr.ui.camera.CameraActivity", intent.getComponent().getClassName());
        Activity camera = AppRun.next(from);
        // receiveResult delivers the camera's result code and intent to the activity that asked,
        // as onActivityResult would.
        shadow.receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void typingListsSuggestionsAndTheSearchKeyOpensTheFirstAndSavesItInHistory() throws Exception {
        // With the first BFYMethod state on, the query count is not shown; see
        // theQueryCountShowsAndIsHiddenForVipOrReview.
        BFYMethod.setStatesForTest(true, true);
        SearchActivity search = openFromHome();
        type(search, "发扬", true);
        assertEquals(Arrays.asList("发扬", "发扬光大"), AppRun.texts(search.rvList));

        // The search key opens the first suggestion, "发扬", and not the longer one.
        search.etText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(Details2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("发扬", detail.getStringExtra("KEY_"));

        // Emptying the box brings up the history, and the search just made is at the top.
        search.etText.setText("");
        assertEquals(View.VISIBLE, search.llLishi.getVisibility());
        assertEquals("发扬", AppRun.texts(search.gvLishi).get(0));
        Thread.sleep(1100); // the detail page opens at most once a second
        search.gvLishi.getChildAt(0).performClick();
        assertEquals("发扬", shadowOf(search).getNextStartedActivity().getStringExtra("KEY_"));

        // The clear button empties the history and hides it, and the cleared state is still there
        // when a new search screen opens.
        search.findViewById(R.id.iv_clear).performClick();
        assertEquals(View.GONE, search.llLishi.getVisibility());
        assertEquals(View.GONE, open(1).llLishi.getVisibility());
    }

    @Test
    public void aWordWithNoResultShowsTheNotRecognisedState() {
        SearchActivity search = open(1);
        type(search, "xyz", false);
        // A word with no results shows tv_search_weishibie and hides the list.
        assertEquals(search.getString(R.string.tv_search_weishibie), search.error.getText().toString());
        assertEquals(View.GONE, search.rvList.getVisibility());
    }

    @Test
    public void offlineTheNoNetworkDialogShowsAndItsRetrySearchesAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        SearchActivity search = openFromHome();
        shadowOf(cm).setActiveNetworkInfo(null);
        int closed;
        // Opening a socket on port 0 gets a free port. Closing it leaves nothing listening there,
        // so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RxService.retrofit = retrofit.newBuilder().baseUrl("http://127.0.0.1:" + closed + "/").build();
        search.etText.setText("发");
        // When the request fails while offline, the no-network dialog opens.
        AppRun.waitFor(() -> AppRun.dialog() != null, 5000);
        Dialog dialog = AppRun.dialog();

        // Network and client are restored before the retry, so tv_shuaxin searches "发" again,
        // closes the dialog and lists four results.
        shadowOf(cm).setActiveNetworkInfo(online);
        RxService.retrofit = retrofit;
        dialog.findViewById(R.id.tv_shuaxin).performClick();
        AppRun.waitFor(() -> search.rvList.getVisibility() == View.VISIBLE, 5000);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("发", "发扬", "发扬光大", "意气风发"), AppRun.texts(search.rvList));
    }

    @Test
    public void theQueryCountShowsAndIsHiddenForVipOrReview() {
        SearchActivity search = openFromHome();
        assertEquals(View.VISIBLE, search.tv_count.getVisibility());
        // The count shows 0 remaining queries here.
        assertEquals("剩余查询次数：0", search.tv_count.getText().toString());

        BFYMethod.setStatesForTest(true, true);
        // With the first BFYMethod state on the count is hidden, and a paid order hides it too.
        assertEquals(View.GONE, open(1).tv_count.getVisibility());
        BFYMethod.setStatesForTest(false, true);

        PayUtil.setPaidForTest(true);
        assertEquals(View.GONE, openFromHome().tv_count.getVisibility());
    }

    @Test
    public void cameraSearchAsksOnceThenSearchesTheRecognisedText() {
        SearchActivity search = open(1);
        search.findViewById(R.id.iv_camera).performClick();
        AppRun.advance(300);
        // Agreeing in the explainer dialog requests the camera permission with code 1121. The test
        // then grants it and reports the result itself.
        AppRun.dialog().findViewById(R.id.rl_agree).performClick();
        assertEquals(1121, shadowOf(search).getLastRequestedPermission().requestCode);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        search.onRequestPermissionsResult(1121, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        runCamera(search, "高兴");
        // The recognised text is copied into the box and searched.
        assertEquals("高兴", search.etText.getText().toString());
        AppRun.waitFor(() -> search.rvList.getVisibility() == View.VISIBLE, 5000);
        assertEquals(Collections.singletonList("高兴"), AppRun.texts(search.rvList));
    }

    @Test
    public void refusingTheCameraExplainerShowsTheToastAndItIsNotAskedAgain() {
        SearchActivity search = open(1);
        search.findViewById(R.id.iv_camera).performClick();
        AppRun.advance(300);
        // Refusing shows the settings toast and requests no permission.
        AppRun.dialog().findViewById(R.id.rl_refuse).performClick();
        assertEquals(CAMERA_TOAST, toast());
        assertNull(shadowOf(search).getLastRequestedPermission());

        ShadowToast.reset();
        // A new search screen does not ask again: it shows the toast straight away and opens no
        // explainer dialog.
        open(1).findViewById(R.id.iv_camera).performClick();
        assertEquals(CAMERA_TOAST, toast());
        assertNull(AppRun.dialog());
    }

    @Test
    public void homeCameraOpensTheCameraAtOnceAndCancellingClosesTheScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(100);
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.iv_camera).performClick();
        AppRun.advance(300);
        AppRun.dialog().findViewById(R.id.rl_agree).performClick();
        // The home screen requests the camera permission with code 88.
        assertEquals(88, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(88, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        SearchActivity search = AppRun.next(main);
        // Type 2 makes the search screen open the camera at once.
        assertEquals(2, search.type);
        // When the camera returns empty text, the search screen closes.
        runCamera(search, "");
        assertTrue(search.isFinishing());
    }
}
