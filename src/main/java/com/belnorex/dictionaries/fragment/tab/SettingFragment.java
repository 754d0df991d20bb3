/*
 * Runs the settings tab: on every resume it refreshes a privacy-policy marker and the membership
 * row. Taps open the membership screen or About through startActivity. Feedback, rating and
 * sharing go to BFYMethod calls and return early.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.AboutActivity;
import com.belnorex.dictionaries.activity.HuiYaunActivity;

import app.ad.VipManager;
import app.base.BaseFragment;
import common.util.AnimationUtils;

public class SettingFragment extends BaseFragment {

    /**
     * Membership row. It is hidden for VIP users and whenever ads are off or review state is on.
     */
    @BindView(R.id.ll_huiyuan)
    public LinearLayout llHuiyuan;
    /**
     * Marker whose visibility depends on whether the stored PrivacyPolicy value matches the
     * configured one.
     */
    @BindView(R.id.viewTag)
    public View viewTag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The marker hides when the configured "PrivacyPolicy" value equals the locally stored one
        // and shows otherwise. When both are unset, both default to "" and it stays hidden.
        viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        llHuiyuan.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        // This runs after the VIP check, so it can hide the row even for non-VIP users.
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()) {
            llHuiyuan.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_huiyuan, R.id.tv_fankui, R.id.tv_haoping, R.id.tv_fenxiang, R.id.cl_about_us})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        // Only the two cases that break assign intent, so the final startActivity call never
        // receives null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_huiyuan:
                AnimationUtils.onEvent(requireActivity(), "011_2.0.0_setting1"); // 进入设置的会员选项
                intent = new Intent(requireActivity(), HuiYaunActivity.class);
                intent.putExtra("type", "setting");
                intent.putExtra("is_word_detail", false);
                break;
            case R.id.tv_fankui:
                // The cast requires the host activity to extend BFYBaseActivity.
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(), UrlType.UrlTypeFeedBack);
                return;
            case R.id.tv_haoping:
                BFYMethod.score(requireActivity());
                return;
            case R.id.tv_fenxiang:
                BFYMethod.share(requireActivity());
                return;
            case R.id.cl_about_us:
                intent = new Intent(requireActivity(), AboutActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
