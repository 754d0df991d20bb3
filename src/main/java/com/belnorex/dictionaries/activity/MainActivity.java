/*
 * Hosts the main screen: four tabbed fragments, a daily free-query gift dialog, a pay dialog,
 * order verification, a full-screen ad on normal launch, and a confetti-then-shatter celebration
 * overlay. initView runs the setup in a fixed order: the fragment container is filled first, then
 * the idiom text is loaded, the dialogs are offered and the order check starts. The order check's
 * success callback sets VIP and posts MessageEvent type 1, which Event receives on the main thread
 * once initData has registered this activity with EventBus. The tab highlight is then set on the
 * home tab. The stored prize_count preference is a per-day index into the config's gift amounts,
 * while the prize_count field holds the amount picked from that index.
 */
package com.belnorex.dictionaries.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.os5a.no72m.cl7.R;
import com.tencent.bugly.crashreport.CrashReport;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.fragment.JdFragment;
import com.belnorex.dictionaries.fragment.TqFragment;
import com.belnorex.dictionaries.fragment.tab.HomeFragment;
import com.belnorex.dictionaries.fragment.tab.SettingFragment;

import app.base.BaseActivity2;
import common.util.AnimationUtils;
import app.idiom.callbacks.MainAdRewardCallback;
import app.ad.AdManager;
import app.ad.AdUtils;
import app.ad.MessageEvent;
import app.ad.VipManager;
import lib.app.core.util.data.IdiomDataHolder;
import lib.effect.confetti.ConfettiEmitter;
import lib.effect.confetti.ConfettiEndListener;
import lib.effect.confetti.ConfettiUpdateListener;
import lib.effect.confetti.ConfettiView;
import lib.effect.confetti.fade.AlphaModifier;
import lib.effect.confetti.modifier.ColorModifier;
import lib.effect.confetti.modifier.RotateModifier;
import lib.effect.confetti.modifier.SizeModifier;
import lib.effect.confetti.modifier.SpeedModifier;
import lib.smash.core.ShatterAnimation;
import lib.smash.core.ShatterEndListener;
import lib.smash.core.ShatterUpdateListener;
import lib.smash.core.Smasher;
import lib.smash.core.particle.BurstParticle;
import lib.smash.core.particle.DirectionalParticle;
import lib.smash.core.particle.Particle;
import lib.smash.core.particle.PointParticle;
import lib.text.outline.helper.TextBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import layer.dialog.core.LayerDialog;

/**
 * 首页
 */
public class MainActivity extends BaseActivity2 {

    /**
     * Static, so the pending-exit flag is shared by every instance of this activity and outlives
     * any one of them; exitBy2Click sets it and a Timer clears it.
     */
    public static Boolean isExit = false;

    @BindView(R.id.tv_home)
    public TextView tvHome;
    @BindView(R.id.tv_jd)
    public TextView tvJd;
    @BindView(R.id.tv_set)
    public TextView tvSet;
    @BindView(R.id.tv_tq)
    public TextView tvTq;
    @BindView(R.id.cl_main_act)
    public ConstraintLayout mClMainAct;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;
    @BindView(R.id.viewTag1)
    public View viewTag;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;


    /**
     * Holds the four tab fragments in tab order: 0 home, 1 jd, 2 tq, 3 settings. changeFragment
     * and the permission forwarding both index or iterate this list.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public JdFragment jdFragment;
    public TqFragment tqFragment;
    public SettingFragment settingFragment;
    /**
     * Index into fragmentList of the fragment now shown. It starts at 0, so initFragment shows the
     * home fragment first.
     */
    public int lastSelectedPosition = 0;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; onBackPressed
     * compares against it.
     */
    public long lastTime;
    /**
     * Number of queries granted by the current gift step. It is set from the config in
     * showAdDialog and added to the stored lookCount in showAdOverTipsDialog.
     */
    public int prize_count = 0;

    /**
     * Reads two asset texts and publishes them through the static IdiomDataHolder.instance. Any
     * other code reading that holder sees data only after this method has run.
     */
    private void initLocalData() {
        String allIdiomTxt = AdUtils.readAssetText("idiom_all.txt", this);
        // Strips the U+FEFF byte-order mark so that the first entry after splitting does not carry
        // an invisible prefix.
        String replace = allIdiomTxt.replace("\ufeff", "");
        // Idioms are separated by '-'; for example "a-b-c" yields three entries. Single words on
        // the next lines are separated by a space.
        String[] split = replace.split("-");

        String singleWordTxt = AdUtils.readAssetText("single_word_data.txt", this);
        String replace1 = singleWordTxt.replace("\ufeff", "");
        String[] split1 = replace1.split(" ");

        IdiomDataHolder data = new IdiomDataHolder();
        data.idioms = split;
        data.singleWords = split1;
        IdiomDataHolder.instance = data;

    }

    /**
     * Offers the daily gift dialog to non-VIP users when ads are on and review mode is off. The
     * gift size comes from the ad_config JSON, which is indexed by how many gifts were already
     * claimed today.
     */
    private void showAdDialog() {
        if (VipManager.getInstance().isVip()) {
            return;
        }
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
            // With no ad_config the switch is skipped and prize_count keeps its current value.
            // From the initial 0, the check below returns before any dialog is built.
            if (ad_config.isEmpty()) {
                // 数据中没有配置奖励相关数据
            } else {
                // Resets the daily step to 0 the first time this runs on a new calendar day, then
                // stores today's formatted date under isToday so later calls that day keep the
                // count.
                if (!AnimationUtils.formatDate(new Date().getTime()).equals(SPUtils.getInstance().getString("isToday", ""))) {
                    SPUtils.getInstance().put("prize_count", 0);
                    SPUtils.getInstance().put("isToday", AnimationUtils.formatDate(new Date().getTime()));
                }
                // Step 0 through 3 selects first_count through four_count. Step 4 sets 0, so no
                // dialog appears. Any larger value hits default and leaves prize_count unchanged.
                int index = SPUtils.getInstance().getInt("prize_count", 0); // prize_index 0，1，2，3，4   4:不在提示
                switch (index) {
                    case 0:
                        // parseJson returns "" for a missing key, and Integer.parseInt then throws
                        // NumberFormatException. Each key the current step selects must therefore
                        // hold a numeric value.
                        prize_count = Integer.parseInt(parseJson("first_count", ad_config));
                        break;
                    case 1:
                        prize_count = Integer.parseInt(parseJson("second_count", ad_config));
                        break;
                    case 2:
                        prize_count = Integer.parseInt(parseJson("third_count", ad_config));
                        break;
                    case 3:
                        prize_count = Integer.parseInt(parseJson("four_count", ad_config));
                        break;
                    case 4:
                        prize_count = 0;
                        break;
                    default:
                        break;
                }
                // Prepares the overlay text now, so it is already in place when
                // showAdOverTipsDialog makes the overlay visible.
                tv_getCount.setText(TextBuilder.from("恭喜获得").append(prize_count).append("次查询次数").toString());
            }

            // A zero amount means there is nothing to offer: either step 4 was reached today or no
            // config was found.
            if (prize_count == 0) {
                return;
            }

            LayerDialog builder = new LayerDialog(this);
            builder.setContentView(R.layout.dialog_gift_count);
            // Back does not close this dialog; only the iv_gift_close view dismisses it.
            builder.setBackCancelable(false);
            builder.setBackgroundColor(ContextCompat.getColor(this, R.color.b_20));
            builder.setBinder(layer -> {
                TextView tv_title = layer.getView(R.id.tv_title);
                tv_title.setText(TextBuilder.from("赠送").append(prize_count).append("次查询次数").toString());
            });
            // Tapping the claim button logs an analytics event and starts a rewarded ad. The
            // dialog layer is passed to MainAdRewardCallback along with this activity.
            builder.setClickListener(R.id.ll_get_count, (layer, v) -> {
                AnimationUtils.onEvent(this, "002_2.0.0_function2");
                AdManager.showRewardAd(this,
                        TextBuilder.concat(new StringBuilder().append("广告之后·领取"), prize_count, "次查询"),
                        false,
                        new MainAdRewardCallback(MainActivity.this, layer));
            });
            builder.setDismissClick(R.id.iv_gift_close);
            builder.show();

            // Logs that the gift dialog was shown. This happens only after show(), so a zero
            // amount never logs it.
            AnimationUtils.onEvent(this, "001_2.0.0_function1");

        }
    }


    /**
     * On the very first run this clears the isShowLuckyDraw flag and opens the lucky draw. After
     * that, the pay dialog appears only when the stored marker is -2. Writing -1 afterwards means
     * each -2 yields at most one dialog.
     */
    private void showGiveAdCountDialog() {
        // The isShowLuckyDraw preference defaults to true, so only the first run ever takes this
        // branch. That run writes false before starting LuckyDrawActivity.
        if (SPUtils.getInstance().getBoolean("isShowLuckyDraw", true)) {
            SPUtils.getInstance().put("isShowLuckyDraw", false);
            startActivity(new Intent(this, LuckyDrawActivity.class));
        } else {
            if (VipManager.getInstance().isVip()) {
                return;
            }
            // All three must hold: not in review, ads on, and the marker equal to -2. The marker
            // defaults to -1, so nothing shows until other code writes -2.
            if (!BFYMethod.isReviewState() && BFYMethod.isShowAdState() && SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1) == -2) {
                LayerDialog dialogBuilder = new LayerDialog(this);

                dialogBuilder.setContentView(R.layout.dialog_pay_layout);
                dialogBuilder.setBackgroundColor(ContextCompat.getColor(this, R.color.b_20));
                dialogBuilder.setClickListener(R.id.iv_cloce, (layer, v) -> layer.controller.dismiss());

                dialogBuilder.show();
                // Writing -1 after showing means the same -2 cannot trigger the dialog a second
                // time.
                SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
            }
        }


    }

    /**
     * Runs on the main thread because it builds and shows a dialog. This activity receives events
     * only after initData has registered it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Type 1 is the event that checkOrder's success callback posts after setting VIP. Other
        // types are ignored here.
        if (messageEvent.type == 1) {
            LayerDialog dialogBuilder = new LayerDialog(this);
            dialogBuilder.setContentView(R.layout.dialog_pay_layout);
            dialogBuilder.setBackgroundColor(ContextCompat.getColor(this, R.color.b_20));
            dialogBuilder.setClickListener(R.id.enter, (layer, v) -> {
                layer.controller.dismiss();
                // Returns to the home tab both in content (changeFragment(0)) and in the tab bar
                // icons and colors (changeTabUI).
                changeFragment(0);
                changeTabUI(tvHome, new TextView[]{tvJd, tvTq, tvSet});
            });
            dialogBuilder.show();
        }
    }

    /**
     * Wires the four tab views to one listener. Each case highlights its tab and then shows the
     * fragment at the matching fragmentList index.
     */
    private void addListener() {

        addClick(new int[]{R.id.tv_home, R.id.tv_jd, R.id.tv_tq, R.id.tv_set}, new ClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks that isFastClick reports within its 100 ms window, so a double
                // tap cannot start two transactions back to back.
                if (isFastClick(100))
                    return;
                switch (view.getId()) {
                    case R.id.tv_home:
                        changeTabUI(tvHome, new TextView[]{tvJd, tvTq, tvSet});
                        changeFragment(0);
                        break;
                    case R.id.tv_jd:
                        changeTabUI(tvJd, new TextView[]{tvHome, tvTq, tvSet});
                        changeFragment(1);
                        break;
                    case R.id.tv_tq:
                        changeTabUI(tvTq, new TextView[]{tvHome, tvJd, tvSet});
                        changeFragment(2);
                        break;
                    case R.id.tv_set:
                        changeTabUI(tvSet, new TextView[]{tvHome, tvJd, tvTq});
                        changeFragment(3);
                        break;
                }
            }
        });
    }

    /**
     * Switches tabs by hiding the current fragment instead of replacing it, so each fragment keeps
     * its views and state. A fragment is added to the container the first time it is shown and
     * only shown after that.
     */
    private void changeFragment(int position) {
        // Re-selecting the shown tab does nothing. This also avoids hiding and showing the same
        // fragment in one transaction.
        if (position == lastSelectedPosition) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentList.get(position);
        if (currentFragment.isAdded()) {
            // For example, moving from 0 to 2 when tab 2 was opened before hides the home fragment
            // and shows the tq fragment. On the first visit to tab 2, the add branch below runs
            // instead.
            transaction.hide(fragmentList.get(lastSelectedPosition)).show(currentFragment);
        } else {
            transaction.hide(fragmentList.get(lastSelectedPosition)).add(R.id.fragment_container, currentFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of losing it if the activity is later restored.
        transaction.commitAllowingStateLoss();
        // Updated only after the commit is queued, so the hide above always targets the fragment
        // that was visible before this call.
        lastSelectedPosition = position;
    }

    /**
     * Gives the selected tab the highlight color and its selected top icon, and gives every other
     * tab the grey color and its unselected icon. The icon is chosen by view id, so any TextView
     * without one of the four tab ids only has its color changed.
     */
    private void changeTabUI(TextView selected, TextView unSelected[]) {
        selected.setTextColor(getResources().getColor(R.color.color_ff7415_100));
        switch (selected.getId()) {
            case R.id.tv_home:
                selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_home_selected, 0, 0);
                break;
            case R.id.tv_jd:
                selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_jd_selected, 0, 0);
                break;
            case R.id.tv_tq:
                selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_tq_selected, 0, 0);
                break;
            case R.id.tv_set:
                selected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_set_selected, 0, 0);
                break;
        }
        for (int i = 0; i < unSelected.length; i++) {
            unSelected[i].setTextColor(getResources().getColor(R.color.color_ff2b2b2_100));
            switch (unSelected[i].getId()) {
                case R.id.tv_home:
                    unSelected[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_home_unselected, 0, 0);
                    break;
                case R.id.tv_jd:
                    unSelected[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_jd_unselected, 0, 0);
                    break;
                case R.id.tv_tq:
                    unSelected[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_tq_unselected, 0, 0);
                    break;
                case R.id.tv_set:
                    unSelected[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_tab_set_unselected, 0, 0);
                    break;
            }
        }
    }


    // 校验订单
    private void checkOrder() {
        // Asks the pay library to check for a VIP order on the home screen, passing the app
        // credentials from config, the fixed goods code and name, and the config price (default
        // "6"). The final callback runs on success.
        PayUtil.checkOrderForHome(App.getInstance(), MainActivity.this, BFYConfig.getStaticticalAppid(),
                BFYConfig.getStatisticalAppSecret(), getGoodsCode(), getGoodsName(),
                BFYConfig.getOtherParamsForKey("money", "6"), true, () -> {
                    // VIP is stored first, so any code that checks isVip while handling the type 1
                    // event below already sees true.
                    VipManager.getInstance().setVip(true);
                    EventBus.getDefault().post(new MessageEvent(1));
                });
    }


    /**
     * 再按一次退出程序
     */
    private void exitBy2Click() {
        // The first back press sets isExit and shows a toast. The Timer clears the flag after 2000
        // ms, so a second press within 2 seconds takes the else branch and exits.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // TimerTask runs on the Timer's own thread, not the main thread. It only writes the
            // static flag.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000);
            // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            // Ends the whole process right after finishing the activity, not just this screen.
            System.exit(0);
        }
    }

    /**
     * Builds the tab list in fixed order and creates each fragment only if its field is still
     * null. Repeated calls therefore return the same instances, and list positions match the tab
     * indexes used in addListener.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fList = new ArrayList<>();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (jdFragment == null) {
            jdFragment = new JdFragment();
        }
        if (tqFragment == null) {
            tqFragment = new TqFragment();
        }
        if (settingFragment == null) {
            settingFragment = new SettingFragment();
        }
        fList.add(homeFragment);
        fList.add(jdFragment);
        fList.add(tqFragment);
        fList.add(settingFragment);
        return fList;
    }

    /**
     * Static and fixed; checkOrder passes it as the product code for the VIP order.
     */
    public static String getGoodsCode() {
        return "DictionaryQuick_VIP";
    }

    private String getGoodsName() {
        return "字典速查" + "_vip";
    }

    /**
     * 加载主页fragment
     */
    private void initFragment() {
        // fragmentManager must be set here before any tab click, because changeFragment uses it
        // without a null check.
        fragmentList = getFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // Only the fragment at lastSelectedPosition (0 at start) is placed in the container. The
        // others are added lazily by changeFragment.
        beginTransaction.replace(R.id.fragment_container, fragmentList.get(lastSelectedPosition));
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The Smasher is created up front because showAdOverTipsDialog skips the shatter effect
        // when this field is null.
        smasher = new Smasher(this);
        // Turns off the swipe-back gesture, so the main screen cannot be swiped away like a child
        // screen.
        getSwipeBackLayout().setEnableGesture(false);
        ImmersionBar.hideStatusBar(getWindow());
        // Must run before changeTabUI and any tab click, because it fills fragmentList and
        // fragmentManager.
        initFragment();  // 加载fragment
        initLocalData();
        showGiveAdCountDialog();
        showAdDialog();
        checkOrder(); // 校验订单
        addListener();
        // Sets the initial highlight to match fragment 0, which initFragment already showed.
        changeTabUI(tvHome, new TextView[]{tvJd, tvTq, tvSet});

        initIntoType();
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            showUpdateTips();
        } else {
            App.hasNewVersion = false;
        }
    }

    /**
     * intoType 0 means a normal launch, which gets a full-screen ad. The value is then reset to 0,
     * so it never carries over to the next time this runs.
     */
    private void initIntoType() {
        if (App.intoType == 0) {
            // 正常启动广告
            Log.e("app_log", "用户正常启动进入");
            showNewInsertAd();
        }
        App.intoType = 0;
    }

    /**
     * The ad shows only when AdUtils.allowNavigation() is false. Server and ad JSON come from
     * config. The callback methods are empty, so closing or failing has no effect here.
     */
    private void showNewInsertAd() {
        if (!AdUtils.allowNavigation()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean isErrorOfBytes, String msg, int what) {

                }

                @Override
                public void onRewardSuccessShow() {
                }

            });
        }
    }

    @Override
    public void initData() {
        // Registration makes Event receive MessageEvent posts, including the one from checkOrder's
        // success callback.
        EventBus.getDefault().register(this);
    }

    /**
     * 处理回退事件
     */
    @Override
    public void onBackPressed() {
        // Back within 1000 ms of the last toast-only press performs the normal back action.
        // Otherwise that press only records the time and shows the exit toast.
        if (System.currentTimeMillis() - lastTime < 1000) {
            super.onBackPressed();
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    // 按下键盘上返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes to exitBy2Click. Returning false for every key reports the
        // event as not consumed by this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click(); // 调用双击退出函数
        }
        return false;
    }

    /**
     * Returns the string value of key str from the JSON text, or "" when the key or the JSON is
     * empty, the JSON cannot be parsed, the key is missing, or its value is an empty string. For
     * example, key first_count in {"first_count":3} gives "3", because getString converts the
     * number to text.
     */
    public static String parseJson(String str, String json) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        String resultCode = ""; // 返回的类型
        try {
            JSONObject jsonObject = new JSONObject(json);
            // org.json's getString throws JSONException for a missing key, so that case reaches
            // the catch and returns "".
            resultCode = jsonObject.getString(str);
            if (TextUtils.isEmpty(resultCode)) {
                return "";
            }
            return resultCode;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && requestCode == 88 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        }
        // Forwards the permission result to every fragment in fragmentList, so a tab fragment can
        // handle its own request code.
        if (this.fragmentList == null || this.fragmentList.size() == 0) {
            return;
        }
        for (Fragment fragment : this.fragmentList) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Records a claimed gift and plays the celebration. The overlay scales in, confetti starts 100
     * ms later, and 500 ms after the scale-in ends the tips card shatters into particles.
     */
    public final void showAdOverTipsDialog() {
        // 广告已看 次数加一
        SPUtils.getInstance().put("prize_count", SPUtils.getInstance().getInt("prize_count", 0) + 1);

        // Adds the gift amount to the stored query balance. For example, a balance of 3 plus
        // prize_count 5 stores 8. The line above moves the daily step forward, so the next
        // showAdDialog call reads the next count key.
        PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + prize_count);

        cl_show_ad_over_tips.setVisibility(View.VISIBLE);

        // Both axes grow from 30% to full size over 500 ms and play together through the
        // AnimatorSet.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);

        scaleX.setDuration(500);
        scaleY.setDuration(500);

        final AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.start();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the confetti if the bound overlay field is null by the time this delayed
                // task runs.
                if (cl_show_ad_over_tips == null) return;
                // Sets up 130 particles drawn from circle_white_2 with a 450 ms lifetime. The
                // modifiers then give each particle a random size, speed, rotation and color
                // within the listed ranges.
                ConfettiEmitter confetti = new ConfettiEmitter(MainActivity.this, 130, R.drawable.circle_white_2, 450L);
                float size = confetti.particleSize;
                confetti.particleModifiers.add(new SizeModifier(0.2f * size, 0.35f * size, 0, 360));
                confetti.particleModifiers.add(new SpeedModifier(0.8f, 1.3f));
                confetti.particleModifiers.add(new RotateModifier(0.0001f, 0.0001f, 90, 90));
                confetti.particleModifiers.add(new ColorModifier(90.0f, 180.0f));
                AccelerateInterpolator fadeInterpolator = new AccelerateInterpolator();
                long duration = confetti.duration;
                // Fades alpha from 255 to 0 over the last 200 ms of the effect. With a 450 ms
                // duration, that runs from 250 ms to 450 ms, speeding up because of the accelerate
                // interpolator.
                confetti.timedModifiers.add(new AlphaModifier(255, 0, duration - 200L, duration, fadeInterpolator));

                // emit area around iv_tips
                View anchor = iv_tips;
                int[] location = new int[2];
                // Anchor coordinates are in window space. Subtracting containerLocation turns them
                // into the confetti container's coordinates, which min and max X and Y expect.
                anchor.getLocationInWindow(location);
                // Picks the horizontal emit range from the gravity. Left, right and centered
                // gravity collapse it to a single x at the anchor's left edge, right edge or
                // middle; otherwise it spans the anchor's width. For an anchor at x=100 with width
                // 60 in a container at x=20, the middle gives 110 and the full span gives 80 to
                // 140.
                if (confetti.hasGravity(Gravity.CENTER, Gravity.LEFT)) {
                    confetti.maxX = confetti.minX = location[0] - confetti.containerLocation[0];
                } else {
                    int x;
                    if (confetti.hasGravity(Gravity.CENTER, Gravity.RIGHT)) {
                        x = location[0] + anchor.getWidth() - confetti.containerLocation[0];
                        confetti.minX = x;
                    } else if (!confetti.hasGravity(Gravity.CENTER, Gravity.CENTER_HORIZONTAL)) {
                        confetti.minX = location[0] - confetti.containerLocation[0];
                        x = location[0] + anchor.getWidth() - confetti.containerLocation[0];
                    } else {
                        x = location[0] + anchor.getWidth() / 2 - confetti.containerLocation[0];
                        confetti.minX = x;
                    }
                    confetti.maxX = x;
                }
                int y;
                // Picks the vertical range the same way: top, bottom or middle gives a single y,
                // and any other gravity spans the anchor's full height.
                if (confetti.hasGravity(Gravity.CENTER, Gravity.TOP)) {
                    y = location[1] - confetti.containerLocation[1];
                    confetti.minY = y;
                } else if (confetti.hasGravity(Gravity.CENTER, Gravity.BOTTOM)) {
                    y = location[1] + anchor.getHeight() - confetti.containerLocation[1];
                    confetti.minY = y;
                } else if (!confetti.hasGravity(Gravity.CENTER, Gravity.CENTER_VERTICAL)) {
                    confetti.minY = location[1] - confetti.containerLocation[1];
                    y = location[1] + anchor.getHeight() - confetti.containerLocation[1];
                } else {
                    y = location[1] + anchor.getHeight() / 2 - confetti.containerLocation[1];
                    confetti.minY = y;
                }
                confetti.maxY = y;

                confetti.startTime = 0;
                confetti.endTime = confetti.duration;
                // Emits up to 100 particles at time 0 so the burst starts full. With particleCount
                // 130, the loop stops at 100.
                for (int i = 0; i < 100 && i < confetti.particleCount; i++) {
                    confetti.emitParticle(0);
                }
                confetti.confettiView = new ConfettiView(confetti.container.getContext());
                confetti.container.addView(confetti.confettiView);
                confetti.confettiView.particles = confetti.particles;
                // Counts from 0 to the duration in milliseconds with a linear interpolator, so
                // each update value equals the elapsed time that the update listener hands to the
                // particles.
                confetti.animator = ValueAnimator.ofInt(0, (int) confetti.duration);
                confetti.animator.setDuration(confetti.duration);
                confetti.animator.addUpdateListener(new ConfettiUpdateListener(confetti));
                confetti.animator.addListener(new ConfettiEndListener(confetti));
                confetti.animator.setInterpolator(new LinearInterpolator());
                confetti.animator.start();
            }
        }, 100);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shatters the card only if the overlay still exists and is still visible
                        // 500 ms after the scale-in.
                        if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
                            if (smasher != null) {
                                // break the tips card into particles and fade it out
                                ShatterAnimation shatter = new ShatterAnimation(smasher, ll_tips);
                                smasher.animators.add(shatter);
                                shatter.style = 1;
                                shatter.horizontalMultiple = 1.3f;
                                // A vertical spread of 6.0 against a horizontal spread of 1.3
                                // makes the burst travel mostly up and down.
                                shatter.verticalMultiple = 6.0f;
                                shatter.animator.setDuration(shatter.duration);
                                shatter.animator.setStartDelay(shatter.startDelay);
                                shatter.animator.addListener(new ShatterEndListener(shatter));
                                Bitmap bitmap = shatter.bitmap;
                                // Cuts the card bitmap into cells of size 2*radius. For a 300 px
                                // wide bitmap with radius 5, that gives 30 columns. Pixels left
                                // over past the last full cell are not sampled.
                                int columns = bitmap.getWidth() / (shatter.radius * 2);
                                int rows = bitmap.getHeight() / (shatter.radius * 2);
                                Random random = new Random(System.currentTimeMillis());
                                shatter.particles = new Particle[rows][columns];
                                for (int row = 0; row < rows; row++) {
                                    for (int column = 0; column < columns; column++) {
                                        int radius = shatter.radius;
                                        // Samples the pixel at the center of each cell. With
                                        // radius 5, column 0 reads x=5 and column 29 reads x=295.
                                        int x = column * radius * 2 + radius;
                                        int y = row * radius * 2 + radius;
                                        int color = bitmap.getPixel(x, y);
                                        Rect rect = shatter.rect;
                                        Point point = new Point(rect.left + x, rect.top + y);
                                        // style is set to 1 above, so BurstParticle is built. The
                                        // point computed above is used only by the styles 2 to 6
                                        // branches.
                                        switch (shatter.style) {
                                            case 1:
                                                shatter.particles[row][column] = new BurstParticle(color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            case 2:
                                                shatter.particles[row][column] = new PointParticle(point, color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            case 3:
                                                shatter.particles[row][column] = new DirectionalParticle(1, point, color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            case 4:
                                                shatter.particles[row][column] = new DirectionalParticle(2, point, color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            case 5:
                                                shatter.particles[row][column] = new DirectionalParticle(3, point, color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            case 6:
                                                shatter.particles[row][column] = new DirectionalParticle(4, point, color, shatter.radius, shatter.rect, shatter.particleScale, random, shatter.horizontalMultiple, shatter.verticalMultiple);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                // The bitmap is recycled once every cell has been sampled and then
                                // set to null, so nothing later may read shatter.bitmap.
                                shatter.bitmap.recycle();
                                shatter.bitmap = null;
                                View target = shatter.view;
                                long delay = shatter.startDelay;
                                ValueAnimator shakeAnimator = new ValueAnimator();
                                // The shake runs for 50 ms plus the shatter's start delay, driving
                                // the target view through ShatterUpdateListener.
                                shakeAnimator.setDuration(50L + delay).setFloatValues(0.0f, 1.0f);
                                shakeAnimator.addUpdateListener(new ShatterUpdateListener(shatter, target));
                                shakeAnimator.start();
                                // After the same delay, the real card shrinks to zero and fades
                                // out over 260 ms while the particles drawn in smashView take its
                                // place.
                                target.animate().setDuration(260L).setStartDelay(delay).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start();
                                shatter.animator.start();
                                shatter.smashView.invalidate();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("weibo", "onResume: 1121");
        // The dot under viewTag shows while the stored PrivacyPolicy value differs from the config
        // value, and is hidden once they match.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }

    /**
     * Created in initView and read by the shatter step of showAdOverTipsDialog, which skips the
     * effect when this is null.
     */
    public Smasher smasher;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks that an update exists. It hides the viewTag dot and shows the update badge.
     */
    private void showUpdateTips() {
        App.hasNewVersion = true;
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }
}
