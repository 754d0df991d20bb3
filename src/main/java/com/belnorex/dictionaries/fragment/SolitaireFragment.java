/*
 * Entry screen for the idiom game. When its view is set up it resets the daily free-play values if
 * the stored date differs from today. On each resume it reads the saved progress count to show
 * either the start or the continue button, each with its own tip. Clicks go through onViewClicked,
 * which opens the game activity or closes the host activity.
 */
package com.belnorex.dictionaries.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomGameActivity;

import app.base.ScaleTouchListener;
import app.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SolitaireFragment extends BaseFragment {

    @BindView(R.id.tv_start_game)
    public TextView tv_start_game;
    @BindView(R.id.cl_tip_start)
    public ConstraintLayout cl_tip_start;
    @BindView(R.id.cl_tip_continue)
    public ConstraintLayout cl_tip_continue;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    public int nowNumPos;//记录进行过的题目数量

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solitaire;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        adjustTopHeight(iv_screen);

        tv_start_game.setOnTouchListener(new ScaleTouchListener(this));
        // 判断是否是新的一天
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String loginDate = PreferenceUtil.getString("loginDate", "");
        // Dates compare as yyyy-MM-dd strings, so any change of calendar day counts as a new day,
        // and so does a date that was never stored.
        if (!loginDate.equals(df.format(new Date()))) {
            // Saving today's date makes the reset happen only on the first open of each day.
            PreferenceUtil.put("loginDate", df.format(new Date()));
            PreferenceUtil.put("freeTimes", 5);
            PreferenceUtil.put("needAd", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取进行过的题目数量是否大于零，从而判断是开始挑战按钮，还是继续挑战按钮
        nowNumPos = PreferenceUtil.getInt("nowNumPos", 0);
        if (nowNumPos > 0) {
            tv_start_game.setBackgroundResource(R.mipmap.icon_home_game_continue);

            cl_tip_start.setVisibility(View.INVISIBLE);
            cl_tip_continue.setVisibility(View.VISIBLE);
            // Example: with 3 questions saved, the continue tip shows 3.
            tv_num.setText(String.valueOf(nowNumPos));
        } else {
            tv_start_game.setBackgroundResource(R.mipmap.icon_home_game_start);
            cl_tip_start.setVisibility(View.VISIBLE);
            cl_tip_continue.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.tv_start_game, R.id.iv_back})
    public void onViewClicked(View view) {

        // Drops clicks that arrive too soon after the previous one, on top of the binding's own
        // debouncing.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_start_game:
                startActivity(new Intent(requireContext(), IdiomGameActivity.class));
                break;
            case R.id.iv_back:
                requireActivity().finish();
                break;
        }
    }
}
