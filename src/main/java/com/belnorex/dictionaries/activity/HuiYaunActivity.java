/*
 * Runs the membership purchase screen: it shows prices from remote config, logs analytics
 * according to where the user came from, and starts payment on tap. The "type" extra picks the
 * event names for opening, tapping pay and paying. In the payment callback the user is marked VIP.
 * Then either the word that led here is reopened and a type-4 MessageEvent is posted for its
 * detail screen, or a type-1 event is posted, and the screen closes.
 */
package com.belnorex.dictionaries.activity;

import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.os5a.no72m.cl7.R;

import app.ad.MessageEvent;
import app.ad.VipManager;
import app.base.BaseActivity;

import common.util.AnimationUtils;

import lib.config.SkinMode;
import lib.skin.SkinInflaterFactory;

import org.greenrobot.eventbus.EventBus;

//会员购买页
public class HuiYaunActivity extends BaseActivity {

  @BindView(R.id.tab)
  public TextView tab;
  @BindView(R.id.tv_price)
  public TextView tv_price;
  @BindView(R.id.tv_yuanjia)
  public TextView tv_yuanjia;

  public long lastPayClickTime;

  @Override
  public void onPrepareCreate() {
    // Installs the skin inflater factory with SkinMode.NONE; it has to run before the layout is
    // inflated.
    LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory(SkinMode.NONE));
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
  public boolean isStatusBarColor() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_hui_yaun;
  }

  @Override
  public void initView() {
    super.initView();

    String type = getIntent().getStringExtra("type");

    if (type != null) {
      switch (type) {
        case "detail":
          AnimationUtils.onEvent(this, "event9");
          break;
        case "setting":
          AnimationUtils.onEvent(this, "event6");
          break;
        case "main":
          AnimationUtils.onEvent(this, "event3");
          break;
      }
    }

    // Both prices come from remote config keys money and original_price, falling back to "6" and
    // "18"; the original price is drawn struck through.
    tv_price.setText(new StringBuilder("限时购 ¥").append(BFYConfig.getOtherParamsForKey("money", "6")).toString());
    tv_yuanjia.setText(new StringBuilder("¥").append(BFYConfig.getOtherParamsForKey("original_price", "18")).toString());
    tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    // The tab view becomes a spacer exactly as tall as the status bar.
    ViewGroup.LayoutParams layoutParams = tab.getLayoutParams();
    layoutParams.height = getStatusBarHeight(this);
    tab.setLayoutParams(layoutParams);

  }

  @Override
  public void onNoDoubleClick(View v) {
    super.onNoDoubleClick(v);
    switch (v.getId()) {
      case R.id.fl_pay:
      case R.id.tv_huifu:
        // Taps on fl_pay and tv_huifu both start payment; a tap within 700 ms of the last one is
        // ignored.
        if (System.currentTimeMillis() - lastPayClickTime < 700)
          return;
        lastPayClickTime = System.currentTimeMillis();

        String type = getIntent().getStringExtra("type");
        if (type != null) {
          switch (type) {
            case "main":
              AnimationUtils.onEvent(this, "009_2.0.0_paid1");
              break;
            case "setting":
              AnimationUtils.onEvent(this, "012_2.0.0_paid3");
              break;
            case "detail":
              AnimationUtils.onEvent(this, "event10");
              break;
          }
        }

        // The same money value shown on screen is passed to PayUtil.pay.
        PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "6"), () -> {

          VipManager.getInstance().setVip(true);

          String type1 = getIntent().getStringExtra("type");
          if (type1 != null) {
            switch (type1) {
              case "main":
                AnimationUtils.onEvent(this, "010_2.0.0_paid2");
                break;
              case "setting":
                AnimationUtils.onEvent(this, "013_2.0.0_paid4");
                break;
              case "detail":
                AnimationUtils.onEvent(this, "event11");
                break;
            }
          }

          // VIP is set first, so startWordDetail skips the view quota and opens the word directly.
          // The 500 ms delay gives the detail screen time to start and register with EventBus,
          // since a normal post reaches only subscribers already registered; its Event method then
          // matches the word and shows the dialog.
          if (getIntent().getBooleanExtra("is_word_detail", false)) {
            DetailsActivity.startWordDetail(HuiYaunActivity.this, getIntent().getStringExtra("word"));
            new Handler().postDelayed(() -> EventBus.getDefault().post(new MessageEvent(4, getIntent().getStringExtra("word"))), 500);
          } else {
            EventBus.getDefault().post(new MessageEvent(1));
          }

          finish();
        });
        break;
      case R.id.iv_cloce:
        finish();
        break;
    }
  }
}
