/*
 * Shows the about screen: the app name, an update badge driven by App.hasNewVersion, and a version
 * string that stays hidden until the about area is tapped quickly enough. Taps on the privacy and
 * terms entries open the matching page through BFYMethod.openUrl. onResume shows viewTag whenever
 * the stored PrivacyPolicy value differs from the configured one. Opening the privacy entry stores
 * the configured value, so the next onResume hides that marker. The tap counters are state shared
 * between isRapidTap and the click handlers.
 */
package com.belnorex.dictionaries.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import app.GradleDependencies;
import app.base.BaseActivity;
import support.utils.DensityUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.cl_about)
    public LinearLayout cl_about;
    @BindView(R.id.tv_banben)
    public MyTextViewBold tvBanben;
    @BindView(R.id.tv_version)
    public TextView version;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.app_name)
    public MyTextViewBold app_name;
    public int tapCount = 0; // 快速点击次数
    public long lastTapTime = 0; // 上次点击时间戳
    public long lastClickTime;//点击间隔

    /**
     * 快速点击事件
     *
     * @return 如果是快速点击就返回true
     */
    public boolean isRapidTap() {
        // A tap only counts when it comes less than 400 ms after the previous one, and a slower
        // tap resets the count to 0. Six taps, each within 400 ms of the last, are needed: the
        // count goes 0, 1, 2, 3, 4, 5, and the sixth tap returns true. Math.abs makes a backwards
        // clock change count by its size rather than go negative.
        long currentTimeMillis = System.currentTimeMillis(); // 当前时间戳
        long elapsedTime = Math.abs(currentTimeMillis - lastTapTime);
        // 如果是在短时间内快速点击（小于400毫秒）
        if (elapsedTime < 400) {
            tapCount++; // 增加快速点击次数
        } else {
            tapCount = 0; // 超过间隔时间，重置点击次数
        }
        lastTapTime = currentTimeMillis; // 记录上一次点击时间

        // 如果快速点击次数达到一定数量（5次）
        if (tapCount >= 5) {
            // Resetting here means a seventh quick tap starts a new burst at count 1 instead of
            // returning true again.
            tapCount = 0; // 重置点击次数
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();

        // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no new
        // version.
        iv_new_update.setVisibility(App.hasNewVersion ? View.VISIBLE : View.INVISIBLE);
        // Joins the app version name and the value BFYMethod.getRelyVersion gives for
        // GradleDependencies.dependencies, separated by a slash.
        version.setText("Version " + DensityUtils.getVersionName()
                + "/" + BFYMethod.getRelyVersion(GradleDependencies.dependencies));
        app_name.setText(DensityUtils.getAppName());
        // The text stays hidden until isRapidTap reports a burst of taps on cl_about.
        version.setVisibility(View.INVISIBLE);

        cl_about.setOnClickListener(v -> {
            if (isRapidTap()) {
                version.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.push_privacy, R.id.push_termsofuse})
    public void onViewClicked(View view) {
        // Clicks within one second of the last accepted one are dropped, and lastClickTime only
        // moves when a click is accepted.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        UrlType urlType = null;
        switch (view.getId()) {
            case R.id.push_privacy: {
                //解决隐私协议更新清除红点
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                urlType = UrlType.UrlTypePrivacy;
                break;
            }
            case R.id.push_termsofuse: {
                urlType = UrlType.UrlTypeUserAgreement;
                break;
            }
            // Any other id returns before openUrl, so openUrl is never reached with a null
            // urlType.
            default:
                return;
        }
        BFYMethod.openUrl(this, urlType);
    }

    @Override
    public String getThisTitle() {
        return "";
    }

    @Override
    public void onNoDoubleClick(View v) {
        // ShowUpdateTypeNone produces a toast saying the app is already current, and any other
        // type starts BFYMethod.updateApk.
        BFYMethod.getUpdateType(false, true, type -> {
            if (type == ShowUpdateType.ShowUpdateTypeNone) {
                ToastUtils.showLong("已经是最新版本");
            } else {
                BFYMethod.updateApk(this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // viewTag is visible exactly when the stored and configured PrivacyPolicy values differ.
        // The check runs on every resume, so it reflects a visit to the privacy page.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
    }
}
