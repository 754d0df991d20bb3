/*
 * Settings screen whose rows each start one action: the membership purchase, the feedback page,
 * sharing, the about screen and rating. The membership row is shown only to non-VIP users outside
 * the review state, and this is checked on each resume.
 */
package com.belnorex.dictionaries.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.os5a.no72m.cl7.R;

import app.ad.VipManager;
import app.base.BaseActivity;
import common.util.AnimationUtils;
import lib.config.SkinMode;
import lib.skin.SkinInflaterFactory;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.ll_huiyuan)
    public LinearLayout llHuiyuan;


    @Override
    public void onPrepareCreate() {
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory(SkinMode.NONE));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.ll_huiyuan:
                // Logs the event, then opens the membership screen marked as coming from settings
                // and not from a word detail.
                AnimationUtils.onEvent(this, "011_2.0.0_setting1");
                Intent intent = new Intent(this, HuiYaunActivity.class);
                intent.putExtra("type", "setting");
                intent.putExtra("is_word_detail", false);
                startActivity(intent);
                break;
            case R.id.tv_fankui:
                BFYMethod.openUrl(this, UrlType.UrlTypeFeedBack);
                break;
            case R.id.tv_fenxiang:
                BFYMethod.share(this);
                break;
            case R.id.tv_guanyu:
                Intent intent1 = new Intent(this, AboutActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_haoping:
                BFYMethod.score(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the row disappears after the user returns as a VIP; the
        // review state hides it whatever the VIP status.
        llHuiyuan.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        if (BFYMethod.isReviewState()) {
            llHuiyuan.setVisibility(View.GONE);
        }
    }
}
