/*
 * Robolectric tests of the membership purchase page, opened from the home screen and from
 * settings. They check the prices it shows and that an unpaid purchase changes nothing. They also
 * check that a paid purchase makes the user VIP, closes the page and leaves the main screen
 * showing its VIP-bought dialog.
 */
package com.belnorex.dictionaries.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyipaylib.PayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ad.VipManager;
import app.base.BaseFragment;
import testsupport.AppRun;

@RunWith(RobolectricTestRunner.class)
public class HuiYaunActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        // SPUtils keeps its preferences object across tests: start from none stored.
        SPUtils.getInstance().clear();
        AppRun.pointAtLocalServer();
        SPUtils.getInstance().put("isShowLuckyDraw", false);
        // Built after the lucky-draw flag is stored false, so no draw prompt covers the screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(100);
    }

    @After
    public void tearDown() {
        PayUtil.setPaidForTest(false);
        BaseFragment.lastFastClickTime = 0;
        SPUtils.getInstance().clear();
    }

    /** Taps a view of the main screen (the fragments drop a tap within 500 ms of the last). */
    private void tap(int id) {
        BaseFragment.lastFastClickTime = 0;
        main.findViewById(id).performClick();
        // Advancing 600 ms lets the tap's work run and puts the next tap past the 500 ms guard.
        AppRun.advance(600);
    }

    @Test
    public void homeOpensThePageWithTheConfiguredPricesPayStaysUnpaidAndCloseFinishes() {
        Utils.getApp().getSharedPreferences("bfy_config", Context.MODE_PRIVATE).edit()
                .putString("money", "12").putString("original_price", "30").commit();
        tap(R.id.iv_pro);
        HuiYaunActivity vip = AppRun.next(main);
        assertEquals("main", vip.getIntent().getStringExtra("type"));
        assertEquals("限时购 ¥12", vip.tv_price.getText().toString());
        assertEquals("¥30", vip.tv_yuanjia.getText().toString());
        // The original price must carry the strike-through paint flag.
        assertTrue((vip.tv_yuanjia.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        vip.findViewById(R.id.fl_pay).performClick();
        // Unpaid: the user stays non-VIP, the page stays open and no dialog appears.
        AppRun.advance(1000);
        assertFalse(VipManager.getInstance().isVip());
        assertFalse(vip.isFinishing());
        assertNull(AppRun.dialog());

        // Cleared so the close tap passes the page's double-tap guard.
        vip.lastClickTime = 0;
        vip.findViewById(R.id.iv_cloce).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void settingsOpensThePageAndAPaidPurchaseMakesTheUserVipTellsMainAndCloses() {
        tap(R.id.tv_set);
        tap(R.id.ll_huiyuan);
        HuiYaunActivity vip = AppRun.next(main);
        assertEquals("setting", vip.getIntent().getStringExtra("type"));
        // No prices are written to bfy_config in this test, and the page shows ¥6 and ¥18.
        assertEquals("限时购 ¥6", vip.tv_price.getText().toString());
        assertEquals("¥18", vip.tv_yuanjia.getText().toString());

        // Payment is set to succeed before the buy button, tv_huifu, is tapped.
        PayUtil.setPaidForTest(true);
        vip.findViewById(R.id.tv_huifu).performClick();
        AppRun.advance(1000);
        assertTrue(VipManager.getInstance().isVip());
        assertTrue(vip.isFinishing());
        // The main screen shows its VIP-bought dialog, which holds an enter button.
        Dialog bought = AppRun.dialog();
        assertNotNull("main shows the VIP-bought dialog", bought);
        assertNotNull(bought.findViewById(R.id.enter));
    }
}
