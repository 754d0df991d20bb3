/*
 * Shows a prize-draw grid whose result is decided before the spin. drawPrize rolls a number from 0
 * to 9999 against cumulative percentage bands (VIP, first, second, third, otherwise fourth) and
 * stores prizeType and prizeValue. The iv_start click clears the highlight, rerolls and starts a
 * LuckyDrawSpinTimer. When the remote "ad_config" JSON is present, the band sizes and amounts are
 * read from it. claimPrize plays a reward ad with LuckyDrawRewardCallback, and the success dialog
 * from showSuccessDialog closes the screen on continue.
 */
package com.belnorex.dictionaries.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.idiom.dictionary.app.R;

import app.idiom.core.adapters.LuckyDrawAdapter;
import app.base.BaseActivity;
import app.idiom.callbacks.DescDialogAnimator;
import app.idiom.callbacks.LuckyDrawAnyLayerAnimator;
import app.idiom.callbacks.LuckyDrawDescBinder;
import app.idiom.callbacks.LuckyDrawRewardCallback;
import app.idiom.callbacks.LuckyDrawSignInBinder;
import app.idiom.callbacks.LuckyDrawSpinTimer;
import app.ad.AdManager;

import java.util.Random;

import layer.dialog.core.LayerDialog;
import lib.config.SkinMode;
import lib.skin.SkinInflaterFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LuckyDrawActivity extends BaseActivity {

    /**
     * Band sizes in percent. The defaults add up to 0.01 + 0.1 + 9.89 + 30 = 40, so about 60% of
     * draws fall to the fourth prize.
     */
    public double vipProbability = 0.01, firstPrizeProbability = 0.1, secondPrizeProbability = 9.89, thirdPrizeProbability = 30.0;
    /**
     * Static, so amounts loaded from config stay for later instances in the same process.
     */
    public static double firstPrize = 88.0, secondPrize = 50.0, thirdPrize = 10.0, fourPrize = 5.0;

    @BindView(R.id.rv_draw)
    public RecyclerView rv_draw;
    public LuckyDrawAdapter prizeAdapter;


    //奖品
    public int prizeType;
    public int prizeValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }

    @Override
    public boolean geiInitTabBg() {
        return false;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();

        // parseJson returns "" for a missing key. The first key that holds no number, and every
        // key after it, keep their values.
        String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
        if (!ad_config.isEmpty()) {
            try {
                vipProbability = Double.parseDouble(parseJson("vip_probability", ad_config));
                firstPrize = Double.parseDouble(parseJson("first_prize", ad_config));
                firstPrizeProbability = Double.parseDouble(parseJson("first_prize_probability", ad_config));
                secondPrize = Double.parseDouble(parseJson("second_prize", ad_config));
                secondPrizeProbability = Double.parseDouble(parseJson("second_prize_probability", ad_config));
                thirdPrize = Double.parseDouble(parseJson("third_prize", ad_config));
                thirdPrizeProbability = Double.parseDouble(parseJson("third_prize_probability", ad_config));
                fourPrize = Double.parseDouble(parseJson("four_prize", ad_config));
                Double.parseDouble(parseJson("four_prize_probability", ad_config));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        drawPrize();
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        prizeAdapter = new LuckyDrawAdapter(this);
        rv_draw.setLayoutManager(mGridLayoutManager);
        rv_draw.setAdapter(prizeAdapter);
        int isShowSignInSuccessAnyLayer  =  SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1);

        // Any stored value other than the default -1 shows the success dialog as soon as the
        // screen opens.
        if (isShowSignInSuccessAnyLayer != -1) {
            LayerDialog dialog = new LayerDialog(LuckyDrawActivity.this);
            dialog.setContentView(R.layout.dialog_lucky_draw_success);
            dialog.setBackgroundColor(ContextCompat.getColor(this, R.color.b_20));
            dialog.setOutsideCancelable(false);
            dialog.setAnimator(new LuckyDrawAnyLayerAnimator(this));
            dialog.setBinder(new LuckyDrawSignInBinder(this));
            dialog.setDismissClick(R.id.tv_continue);
            dialog.show();
        }
    }
    /**
     * The dialog shows value through LuckyDrawDescBinder. Its continue button closes the whole
     * activity, not only the dialog.
     */
    public static void showSuccessDialog(LuckyDrawActivity activity, int value) {
        LayerDialog dialog = new LayerDialog(activity);
        dialog.setContentView(R.layout.dialog_lucky_draw_success);
        dialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.b_20));
        dialog.setOutsideCancelable(false);
        dialog.setAnimator(new DescDialogAnimator(activity));

        dialog.setBinder(new LuckyDrawDescBinder(activity, value));
        dialog.setDismissClickListener(R.id.tv_continue, (layer, view) -> {
            activity.finish();
        });
        dialog.show();
    }







    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_start:
                // A spin starts only while drawTimer is null, so taps during a spin are ignored.
                if (drawTimer == null) {
                    prizeAdapter.highlightPosition = -1;
                    prizeAdapter.notifyDataSetChanged();
                    drawPrize();  //刷新奖品
                    // Runs 2700 ms in 100 ms ticks, about 27 ticks.
                    drawTimer = new LuckyDrawSpinTimer(this, 2700, 100);
                    drawTimer.start();
                }
                break;
        }
    }

    @Override
    public void onPrepareCreate() {
        // Installs a skin inflater factory in NONE mode on this activity's inflater.
        // LayoutInflater allows a factory to be set only once.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory(SkinMode.NONE));
    }

    /**
     * 解析json数据
     */
    public static String parseJson(String key, String content) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String s = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            s = jsonObject.getString(key);
            if (TextUtils.isEmpty(s)) {
                s = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            s = "";
        }
        return s;
    }

    public final void drawPrize() {
        // Each percentage is scaled by 100 into the 0 to 9999 range. With the defaults, about 1
        // roll gives VIP, about 10 give first prize, about 989 give second, 3000 give third, and
        // the rest give fourth.
        int prizeNum = new Random().nextInt(10000);
        if (prizeNum < vipProbability * 100) {
            // The VIP prize has no amount and is marked by prizeValue -1.
            prizeType = 0;
            prizeValue = -1;
        } else if (prizeNum >= (vipProbability * 100) && prizeNum < (firstPrizeProbability + vipProbability) * 100) {
            prizeType = 1;
            prizeValue = (int) firstPrize;
        } else if (prizeNum >= (firstPrizeProbability + vipProbability) * 100 && prizeNum < (firstPrizeProbability + vipProbability + secondPrizeProbability) * 100) {
            prizeType = 2;
            prizeValue = (int) secondPrize;
        } else if (prizeNum >= (firstPrizeProbability + vipProbability + secondPrizeProbability) * 100 && prizeNum < (firstPrizeProbability + vipProbability + secondPrizeProbability + thirdPrizeProbability) * 100) {
            prizeType = 3;
            prizeValue = (int) thirdPrize;
        } else {
            prizeType = 4;
            prizeValue = (int) fourPrize;
        }
        Log.i("weibo", "getPrize: " + prizeType + "sss" + prizeNum);
    }


    /**
     * The running spin timer. It is null until the first spin.
     */
    public CountDownTimer drawTimer;

    /**
     * Passes the prize value and the dialog to LuckyDrawRewardCallback, which handles the ad's
     * result.
     */
    public void claimPrize(int value, LayerDialog dialog, View view) {
        AdManager.showRewardAd(this, "", false, new LuckyDrawRewardCallback(this, value, dialog));
    }

    public void closeDialog(LayerDialog dialog, View view) {
        finish();
    }
}
