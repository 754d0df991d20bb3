/*
 * Shows the end-of-game screen: one button starts a new IdiomGameActivity, the other only closes
 * this screen, and both finish it.
 */
package com.belnorex.dictionaries.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.os5a.no72m.cl7.R;

import app.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class GameOverActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_go_home)
    public ImageView iv_go_home;
    @BindView(R.id.iv_again)
    public ImageView iv_again;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_over;
    }

    /**
     * Passes the top image to setStatusHeight and gives both buttons a touch scale effect.
     */
    @Override
    public void initView() {
        setStatusHeight(iv_screen);
        addScaleTouch(iv_go_home);
        addScaleTouch(iv_again);
    }

    @OnClick({R.id.iv_go_home, R.id.iv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_go_home:
                break;
            case R.id.iv_again:
                startActivity(new Intent(this, IdiomGameActivity.class));
                break;
            // Any other view returns without finishing, so only the two known buttons close the
            // screen.
            default:
                return;
        }
        finish();
    }
}
