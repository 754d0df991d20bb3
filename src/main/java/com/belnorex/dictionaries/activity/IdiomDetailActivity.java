/*
 * Shows the detail screen for one idiom: four tab labels over a ViewPager, with an underline image
 * that slides between them. The idiom arrives in the "idiom" intent extra. initView shows a
 * loading dialog and asks InfoService for the idiom's data through an IdiomDataCallback tied to
 * this activity. A short delayed task then measures the underline and computes the x offsets that
 * createTabAnimation uses. The loading dialog and the no-network dialog share the dialog field, so
 * each new one replaces the reference to the last. startWithAd decides whether the screen opens at
 * once, spends one stored "lookCount" credit, or asks the user to unlock it.
 */
package com.belnorex.dictionaries.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.idiom.dictionary.app.R;
import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;
import com.belnorex.dictionaries.fragment.idiom.BasicFragment;
import com.belnorex.dictionaries.fragment.idiom.ExampleFragment;
import com.belnorex.dictionaries.fragment.idiom.StoryFragment;
import com.belnorex.dictionaries.fragment.idiom.SynonymFragment;
import com.belnorex.dictionaries.http.InfoService;

import app.ui.type.TypeFragmentAdapter;
import app.base.BaseActivity2;
import app.idiom.callbacks.DefaultAnyLayerAnimator;
import app.idiom.callbacks.IdiomDataCallback;
import app.idiom.callbacks.IdiomDetailAnyLayerAnimator;
import app.idiom.callbacks.IdiomDetailClickListener;
import app.idiom.callbacks.IdiomDetailTabClickListener;
import app.idiom.callbacks.IdiomDetailUnlockClick;
import app.ad.VipManager;

import common.util.AnimationUtils;

import java.util.ArrayList;

import layer.dialog.core.LayerDialog;

public class IdiomDetailActivity extends BaseActivity2 {

    /**
     * The idiom text from the intent. The no-network refresh button sends it to InfoService again.
     */
    public String idiom;
    @BindView(R.id.tv_detail_basic)
    public TextView tv_detail_basic;
    @BindView(R.id.tv_detail_story)
    public TextView tv_detail_story;
    @BindView(R.id.tv_detail_synonym)
    public TextView tv_detail_synonym;
    @BindView(R.id.tv_detail_example)
    public TextView tv_detail_example;
    @BindView(R.id.vp_detail_fragment)
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments;
    public BasicFragment basicFragment;
    public StoryFragment storyFragment;
    public SynonymFragment synonymFragment;
    public ExampleFragment exampleFragment;
    public TypeFragmentAdapter tabAdapter;

    /**
     * tab底部线
     */

    @BindView(R.id.img_tab_line)
    public ImageView img_tab_line;

    /**
     * Width in pixels of the detail_tab_line bitmap, read in the delayed task in initView.
     */
    public int tabLineWidth;    /*tab线宽*/
    /**
     * Left offset that centers the underline under the first tab.
     */
    public int tabStartX = 0;   /*开始位置*/
    /**
     * Index of the selected tab. 0 is the basic tab, matching the order of the ids given to the
     * tab click listener.
     */
    public int tabIndex = 0; //tab 位置

    //四个x坐标
    public int tabPos1X = 0;
    /**
     * Offsets of the second to fourth tabs from the first, each a whole number of tab steps. They
     * stay 0 until the delayed task in initView runs.
     */
    public int tabPos2X = 0;
    public int tabPos3X = 0;
    @BindView(R.id.img_detail_pay)
    public ImageView img_detail_pay;
    public MediaPlayer mediaPlayer;
    public boolean firstLoad = true;
    public String pinyin;
    @BindView(R.id.word_layout)
    public LinearLayout word_layout;
    @BindView(R.id.pinyin_layout)
    public LinearLayout pinyin_layout;
    @BindView(R.id.cl_head)
    public ConstraintLayout cl_head;
    public LayerDialog dialog;
    public BasicDataBean basicData;
    public DetailDataBean detailData;

    /**
     * Static, so it holds the most recent unlock dialog whichever instance or caller made it.
     */
    public static LayerDialog vipDialog;

    /**
     * The screen opens directly when ads are off, the user is VIP, or review state is on.
     * Otherwise a stored "lookCount" of at least 1 is decremented and the screen opens, so a count
     * of 2 becomes 1. With a count of 0 a non-cancelable dialog appears, and its ll_look_ad click
     * goes to IdiomDetailUnlockClick with the idiom. In that branch the context must be a
     * BFYBaseActivity, or the cast throws ClassCastException.
     */
    public static void startWithAd(Context context, String idiom) {
        if (!BFYMethod.isShowAdState() || VipManager.getInstance().isVip() || BFYMethod.isReviewState()) {
            start(context, idiom);
            return;
        }

        //次数至少为1
        if (PreferenceUtil.getInt("lookCount", 0) >= 1) {
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
            start(context, idiom);
        } else {
            BFYBaseActivity activity = (BFYBaseActivity) context;

            vipDialog = new LayerDialog(activity);
            vipDialog.setContentView(R.layout.dialog_vip_layout);
            vipDialog.setOutsideCancelable(false);
            vipDialog.setBackCancelable(false);
            vipDialog.setBackgroundColor(activity.getResources().getColor(R.color.color_000000_40));
            vipDialog.setGravity(Gravity.CENTER);
            vipDialog.setAnimDuration(1000L);

            vipDialog.setAnimator(new DefaultAnyLayerAnimator());
            vipDialog.setDismissClick(R.id.iv_cloce);
            vipDialog.setClickListener(R.id.ll_look_ad, new IdiomDetailUnlockClick(activity, idiom));
            vipDialog.show();
        }
    }


    /**
     * Dismisses any dialog still showing in the shared field first, so the loading dialog is not
     * left under this one.
     */
    public void showNoNetworkDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.controller.dismiss();
        }
        dialog = new LayerDialog(this);
        dialog.setContentView(R.layout.dialog_no_network);
        dialog.setOutsideCancelable(false);
        dialog.setBackCancelable(false);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(100L);
        dialog.setAnimator(new IdiomDetailAnyLayerAnimator(this));
        // The refresh button dismisses this dialog, shows a fresh loading dialog and repeats the
        // same request with a new callback.
        dialog.setDismissClickListener(R.id.tv_shuaxin, (layer, view) -> {
            String idiom = this.idiom;
            showDialog();
            InfoService.getIdiomData(IdiomDetailActivity.this, idiom, new IdiomDataCallback(this));
        });
        dialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_idiom_detail;
    }

    @Override
    public void initView() {
        ImmersionBar.hideStatusBar(getWindow());
        // Reads the extra that start puts. With no extra, getStringExtra returns null and that
        // null is what gets requested.
        idiom = getIntent().getStringExtra("idiom");
        showDialog();
        InfoService.getIdiomData(this, idiom, new IdiomDataCallback(this));

        // Runs 30 ms later so layout has a chance to give tv_detail_basic a real width. Before
        // layout, getWidth returns 0.
        new Handler().postDelayed(() -> {
            Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_tab_line);
            tabLineWidth = lineBitmap.getWidth();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            tabStartX = (tv_detail_basic.getWidth() - tabLineWidth) / 2;

            Matrix matrix = new Matrix();
            matrix.postTranslate(tabStartX, 0);
            img_tab_line.setImageMatrix(matrix);
            // One tab step is the margin on both sides plus the line, which equals the tab width.
            // With the numbers above it is 70 * 2 + 60 = 200, so the third and fourth tabs sit at
            // 400 and 600.
            tabPos1X = tabStartX * 2 + tabLineWidth; //tab 1间隔
            tabPos2X = tabPos1X * 2; //第三个tab位置

            tabPos3X = tabPos1X * 3; //第四个tab位置
        }, 30);

        // All four tabs share one listener, and the back and pay buttons share another.
        addClick(new int[]{R.id.tv_detail_basic, R.id.tv_detail_story, R.id.tv_detail_synonym, R.id.tv_detail_example}, new IdiomDetailTabClickListener(this));
        addClick(new int[]{R.id.img_back, R.id.img_detail_pay}, new IdiomDetailClickListener(this));
    }


    @Override
    public void showDialog() {
        // Each call builds a new non-cancelable loading dialog and stores it in the shared field,
        // where showNoNetworkDialog can find and dismiss it.
        dialog = new LayerDialog(this);
        dialog.setContentView(R.layout.dialog_progress_simple);
        dialog.setOutsideCancelable(false);
        dialog.setBackCancelable(false);
        dialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        dialog.setGravity(Gravity.CENTER);
        dialog.setAnimDuration(100L);
        dialog.setAnimator(new layer.dialog.core.anim.LayerAnimator() {

            @Override
            public Animator inAnim(View view) {
                return AnimationUtils.createInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimationUtils.createOutAnim(view);
            }
        });
        // The message text is set when the layer binds its views, not when the layout is chosen.
        dialog.setBinder(holder -> ((TextView) holder.getView(R.id.tv_message)).setText("正在加载中"));
        dialog.show();
    }


    /**
     * Builds a horizontal slide that starts at the offset of tab tabIndex and ends at pos. Tab 0
     * starts at 0 because every offset is measured from the first tab. An index outside 0 to 3
     * matches no case and returns null.
     */
    public static Animation createTabAnimation(IdiomDetailActivity activity, int tabIndex, int pos) {
        Animation animation = null;

        switch (tabIndex) {
            case 0:
                animation = new TranslateAnimation(0, pos, 0, 0);
                break;
            case 1:
                animation = new TranslateAnimation(activity.tabPos1X, pos, 0, 0);
                break;
            case 2:
                animation = new TranslateAnimation(activity.tabPos2X, pos, 0, 0);
                break;
            case 3:
                animation = new TranslateAnimation(activity.tabPos3X, pos, 0, 0);
                break;
        }

        return animation;
    }

    /**
     * Colors tv with the highlight color, then sets every view in data to the dimmed color. The
     * loop runs last, so data must not contain tv or its highlight is undone.
     */
    public static void selectTab(IdiomDetailActivity context, TextView tv, TextView[] data) {
        tv.setTextColor(context.getResources().getColor(R.color.color_ff7415_100));

        for (int i = 0; i < data.length; i++) {
            data[i].setTextColor(context.getResources().getColor(R.color.color_000000_40));
        }
    }

    /**
     * Opens the screen with no ad or credit check. The idiom goes in the "idiom" extra that
     * initView reads.
     */
    public static void start(Context activity, String message) {
        Intent intent = new Intent(activity, IdiomDetailActivity.class);
        intent.putExtra("idiom", message);
        activity.startActivity(intent);
    }
}
