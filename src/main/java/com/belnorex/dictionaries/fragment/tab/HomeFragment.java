/*
 * Runs the home tab: it shows a daily word taken from DailyWords, shows or hides the membership
 * entry iv_pro, and sends taps on its entries to other screens. onViewClicked sets a target class
 * for the plain entries and starts it through openActivity. Entries that need extras, a scene
 * transition or a camera permission check start their screen themselves and return early. The
 * camera entry and onRequestPermissionsResult share the preference flag
 * "canShowPermissionDialogForHome" and request code 88. The flag decides whether the explanation
 * dialog or a toast appears, and a granted request opens the camera search.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.CollectActivity;
import com.belnorex.dictionaries.activity.HuiYaunActivity;
import com.belnorex.dictionaries.activity.MainActivity;
import com.belnorex.dictionaries.activity.SearchActivity;
import com.belnorex.dictionaries.activity.SearchConditionActivity1;
import com.belnorex.dictionaries.activity.SolitaireActivity;
import com.belnorex.dictionaries.activity.StrokesActivity;
import com.belnorex.dictionaries.activity.TypeActivity;

import app.ad.DailyWords;
import app.ad.VipManager;
import app.base.BaseFragment;
import app.ui.listener.tab.HomeDialogAnimator;
import app.ui.listener.tab.PermissionDeniedClickListener;
import app.ui.listener.tab.PermissionRequestClickListener;
import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;

import java.util.Arrays;
import java.util.Date;

public class HomeFragment extends BaseFragment {


    /**
     * Acts as the shared element in the scene transition into SearchActivity.
     */
    @BindView(R.id.vvvvvvvvvvv)
    public LinearLayout searchBox;
    /**
     * Membership entry. It is hidden for VIP users and hidden again by the BFYMethod ad and review
     * flags.
     */
    @BindView(R.id.iv_pro)
    public ImageView iv_pro;
    @BindView(R.id.tvDayWord)
    public TextView tvDayWord;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initData() {

    }

    /**
     * VIP status sets iv_pro first, and the ad/review check runs afterwards so it can hide the
     * entry even for non-VIP users.
     */
    @Override
    public void initView() {
        //是否是VIP
        iv_pro.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()) {
            iv_pro.setVisibility(View.GONE);
        }
        // The daily word changes only when the stored date string differs from today's formatted
        // date. On the same day the saved index is shown again, so repeated calls show the same
        // word.
        if (PreferenceUtil.getString("todayWordDate", "").equals(AnimationUtils.formatDate(new Date().getTime()))) {
            tvDayWord.setText(DailyWords.words[PreferenceUtil.getInt("todayWordIndex", 0)]);
        } else {
            // a new day: advance to the next word, starting over after the last one
            int index = PreferenceUtil.getInt("todayWordIndex", -1) + 1;
            // For example, with 5 words and a stored index of 4, a new day gives 5, which wraps to
            // 0.
            if (index == DailyWords.words.length) {
                index = 0;
            }
            // Index and date are saved together, so later calls on the same day read the index
            // instead of advancing again.
            PreferenceUtil.put("todayWordIndex", index);
            PreferenceUtil.put("todayWordDate", AnimationUtils.formatDate(new Date().getTime()));
            tvDayWord.setText(DailyWords.words[index]);
        }

    }

    /**
     * Each id listed here must also have a case below, because an unmatched id falls to default
     * and does nothing. A tap is ignored when isFastClick reports a repeat.
     */
    @OnClick({R.id.ll_edtext, R.id.iv_collect, R.id.iv_camera, R.id.iv_pro, R.id.tv_pinyin, R.id.tv_bushou, R.id.tv_bihua, R.id.ivCydq, R.id.ivCyjl})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        // Only cases that break assign target, and every other case returns, so the final
        // openActivity call always receives an assigned class.
        Class<?> target;
        Intent intent;
        MainActivity activity;
        int type;
        switch (view.getId()) {
            case R.id.ivCydq: // 成语大全
                target = TypeActivity.class;
                break;
            case R.id.ivCyjl: // 成语接龙
                target = SolitaireActivity.class;
                break;
            case R.id.iv_collect:
                target = CollectActivity.class;
                break;
            case R.id.tv_pinyin: // 拼音查询
                // The cast requires the fragment to be hosted by MainActivity. Any other host
                // throws ClassCastException.
                activity = (MainActivity) requireActivity();
                // The pinyin and radical searches share SearchConditionActivity1 and differ only
                // in the type value passed to launch.
                type = 123;
                SearchConditionActivity1.launch(activity, type);
                return;
            case R.id.tv_bushou: // 部首查询
                activity = (MainActivity) requireActivity();
                type = 124;
                SearchConditionActivity1.launch(activity, type);
                return;
            case R.id.tv_bihua: // 笔画查询
                target = StrokesActivity.class;
                break;
            case R.id.iv_camera: // 权限判断
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The flag defaults to true and is cleared before the dialog shows, so later
                    // taps without permission take the toast branch while it stays false.
                    if (PreferenceUtil.getBoolean("canShowPermissionDialogForHome", true)) {
                        PreferenceUtil.put("canShowPermissionDialogForHome", false);
                        LayerDialog dialog = new LayerDialog(getActivity());
                        dialog.setContentView(R.layout.dialog_need_camera_permission);
                        // Back and outside taps are disabled. The dialog closes only through
                        // rl_agree or rl_refuse, each of which dismisses it and calls its
                        // listener.
                        dialog.setBackCancelable(false);// 设置Dialog能否被取消
                        dialog.setOutsideCancelable(false);// 设置能否点击外面取消
                        dialog.setBackgroundColor(getResources().getColor(R.color.bg_90000));
                        dialog.setGravity(Gravity.CENTER);
                        dialog.setAnimDuration(200L);
                        dialog.setAnimator(new HomeDialogAnimator(this));
                        dialog.setDismissClickListener(R.id.rl_agree, new PermissionRequestClickListener(this));
                        dialog.setDismissClickListener(R.id.rl_refuse, new PermissionDeniedClickListener(this));
                        dialog.show();
                    } else {
                        ToastUtils.showLong("请到设置-应用-权限管理中开启相机权限");
                    }
                } else {
                    AnimationUtils.onEvent(requireActivity(), "017_2.0.0_function10"); // 跳转相机
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 88 must match the check in onRequestPermissionsResult,
                        // which opens the camera search once the permission is granted.
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 88);
                    } else {
                        SearchActivity.startSearch((MainActivity) requireActivity(), 2);
                    }
                }
                return;
            case R.id.ll_edtext:    // 输入框动画跳转
                Log.d("dev3", "onViewClicked:1 ");
                intent = new Intent(requireActivity(), SearchActivity.class);
                // Pairs searchBox with the transition name "testImg" for the shared-element
                // scene transition into SearchActivity.
                ActivityOptions optionsCompat = ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
                        Pair.create(searchBox, "testImg"));
                intent.putExtra("DDDD", 1);
                startActivity(intent, optionsCompat.toBundle());
                return;

            case R.id.iv_pro:
                // The same membership screen is opened from settings with type "setting". Here it
                // gets "main".
                intent = new Intent(requireActivity(), HuiYaunActivity.class);
                intent.putExtra("is_word_detail", false);
                // parameter:if use it for word detail
                intent.putExtra("type", "main");
                startActivity(intent);
                return;
            default:
                return;
        }
        openActivity(target);
    }

    /**
     * Every plain entry is started with request code 0.
     */
    public final void openActivity(Class<?> target) {
        startActivityForResult(new Intent(requireActivity(), target), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array is ignored. Otherwise the branches are checked in order: a
        // granted code-88 request opens the camera search, a denied camera permission clears the
        // dialog flag and shows a toast, and a denied fine-plus-coarse location pair shows a
        // location toast. Any other result returns without a toast.
        if (grantResults.length > 0) {
            String msg = "";
            if (requestCode == 88 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SearchActivity.startSearch((MainActivity) requireActivity(), 2);
                return;
            } else if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // Clearing the flag sends later camera taps to the toast instead of the
                // explanation dialog.
                PreferenceUtil.put("canShowPermissionDialogForHome", false);
                msg = "请到设置-应用-权限管理中开启相机权限";
            } else if (Arrays.equals(permissions, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}) && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                msg = "请到设置-应用-权限管理中开启定位权限";
            } else {
                return;
            }
            ToastUtils.showLong(msg);
        }
    }

    /**
     * Visibility is recomputed on every resume, for example after returning from the membership
     * screen. Unlike initView, only the review-state override is applied here.
     */
    @Override
    public void onResume() {
        super.onResume();
        iv_pro.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        if (BFYMethod.isReviewState()) {
            iv_pro.setVisibility(View.GONE);
        }
    }
}
