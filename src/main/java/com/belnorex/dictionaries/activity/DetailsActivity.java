package com.belnorex.dictionaries.activity;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.bean.WordBen;
import com.belnorex.dictionaries.uitls.CustomTab;

import app.ad.AdManager;
import app.ad.MessageEvent;
import app.ad.SpellView;
import app.ad.VipManager;
import app.adapters.DetailsPagerAdapter;
import app.base.BaseActivity;
import app.idiom.callbacks.DetailsPlayerListener;
import app.idiom.callbacks.DetailsUnlockCallback;

import common.util.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import n.a.a.EventBus;
import n.a.a.Subscribe;

import n.b.Connection;
import n.b.f.c_2;
import n.b.h.Element;
import n.b.h.Node;

import o.a.a.g_2;
import o.a.a.v;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 词语，字的详细解释和读音
 */
public class DetailsActivity extends BaseActivity implements SpellView.OnSpellClickListener, ViewPager.OnPageChangeListener {
    public static long lastClickTime;//上次跳转详情的时间
    public static g_2 vipDialog;
    @BindView
    public TextView tvTitle;
    @BindView
    public TextView tvBihua;
    @BindView
    public TextView tvWubi;
    @BindView
    public TextView tvBushou;
    @BindView
    public ViewPager vpPager;
    @BindView
    public ImageView ivBack;
    @BindView
    public ImageView ivCollect;
    @BindView
    public ImageView ivShard;
    @BindView
    public CustomTab tab;
    @BindView
    public LinearLayout addView;
    @BindView
    public TextView shuaxin;
    @BindView
    public LinearLayout noNet;
    @BindView
    public LinearLayout showLayout;

    public String word;

    public DetailsPagerAdapter pagerAdapter;

    public List<SpellModel> explanations = new ArrayList<>();//解释
    public List<SpellModel> pronunciations = new ArrayList<>();//发音列表
    public MediaPlayer mediaPlayer = new MediaPlayer();


    /**
     * 购买成功后显示提示弹窗
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        //这里会让订阅方法在主线程执行
        if (event.type == 4 && event.data.equals(getIntent().getStringExtra("KEY_"))) {
            g_2 dialog = new g_2(this);
            dialog.b(R.layout.dialog_pay_layout);
            int color = ContextCompat.getColor(this, R.color.b_20);
            dialog.a(color);
            dialog.a(R.id.enter, (layer, view) -> {
                layer.a.a();
            });
            dialog.b();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        super.initView();

        word = getIntent().getStringExtra("KEY_");

        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager(), 1, word);
        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(pagerAdapter);

        setOnClick(ivCollect);
        setOnClick(ivBack);
        setOnClick(ivShard);
        setOnClick(shuaxin);


        tvTitle.setText(word);

        ivCollect.setSelected(DBUtils.isCollect(word));

        vpPager.addOnPageChangeListener(this);
        /*
        点击标签切换页面
        */
        tab.setListener(vpPager::setCurrentItem);
        new WordBen().add_data(word);

        if (AnimationUtils.getNetworkState(this) == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            getDetailsParse(word);
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            //注册eventBus事件总线
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 从百度汉语解析字的详情
     */
    private void getDetailsParse(String word) {
        showDialog();
        new Thread(() -> {
            try {
                pronunciations = new ArrayList<>();

                Connection conn = AnimationUtils.connect("https://hanyu.baidu.com/zici/s?wd=" + word + "&query=" + word + "&srcid=28232&from=kg0&from=kg0");

                Element body = ((c_2) conn).a();

                ArrayList<Element> radical_content = body.f("tab-content");

                //部首
                Element radical = body.e("radical");
                //发音
                Element tone_py = body.e("tone_py");
                //笔画
                Element stroke_count = body.e("stroke_count");
                //五笔
                Element wubi = body.e("wubi");

                ArrayList<Element> fp = tone_py.g(("b"));
                ArrayList<Element> voice = tone_py.g(("a"));

                for (int i = 0; i < fp.size(); i++) {
                    Element element = fp.get(i);
                    Node elements = voice.get(i);
                    pronunciations.add(new SpellModel(element.x(), elements.b("url")));
                }

                for (int i = 0; i < radical_content.size(); i++) {
                    explanations.add(new SpellModel((radical_content.get(i)).x(), (radical_content.get(i)).u()));
                    Log.d("----------------------text:" + i + "---", (radical_content.get(i)).x());
                }

                runOnUiThread(() -> {
                    addView.removeAllViews();

                    if (radical != null && radical.c() > 1) {
                        tvBushou.setText(new StringBuilder("部首：").append(radical.c(1).x()).toString());
                    }
                    if (stroke_count != null && stroke_count.c() > 1) {
                        tvBihua.setText(new StringBuilder("笔画：").append(stroke_count.c(1).x()).toString());
                    }
                    if (wubi != null && wubi.c() > 1) {
                        tvWubi.setText(new StringBuilder("五笔：").append(wubi.c(1).x()).toString());
                    }
                    for (int i = 0; i < pronunciations.size(); i++) {
                        addView.addView(new SpellView(this, pronunciations.get(i), this));
                    }

                    if (explanations.size() == 1) {
                        pagerAdapter.setData(explanations.get(0).html, explanations.get(0).html, "", pronunciations);
                    } else {
                        pagerAdapter.setData(explanations.get(1).html, explanations.get(0).html, "", pronunciations);
                    }

                    dismissDialog();
                });
            } catch (Exception e) {
                if (pagerAdapter != null) {
                    pagerAdapter.onLoadFailed();
                }
                dismissDialog();
            }
        }).start();
    }

    public static void showUnlockDialog(BFYBaseActivity activity, String word, int type) {
        try {
            AnimationUtils.trackEvent(activity, "005_2.0.0_function4");
            vipDialog = new g_2(activity);
            vipDialog.b(R.layout.dialog_vip_layout);
            vipDialog.a(ContextCompat.getColor(activity, R.color.b_20));
            vipDialog.b(true);
            vipDialog.a(false);
            vipDialog.a.j.f = 0.05f;


            vipDialog.a(new v.a() {
                @Override
                public Animator inAnim(View root) {
                    return AnimationUtils.createInAnimator(root);
                }

                @Override
                public Animator outAnim(View root) {
                    return AnimationUtils.createOutAnimator(root);
                }
            });

            vipDialog.a(dialog -> {
                if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || VipManager.getInstance().isVip()) {
                    ImageView view = (ImageView) dialog.c(R.id.iv_ad_flag);
                    view.setVisibility(View.GONE);
                }
            });

            vipDialog.a(R.id.iv_cloce, (layer, view) -> {
                AnimationUtils.logEvent(activity, "event1");

                layer.a.a();
            });

            vipDialog.b(R.id.ll_look_ad, (layer, view) -> {
                //观看广告
                AnimationUtils.trackEvent(activity, "006_2.0.0_ad2");
                AdManager.showRewardAd(activity, "", false, new DetailsUnlockCallback(activity, layer, word, type));
            });
            vipDialog.b();

        } catch (IllegalArgumentException e) {
            Log.d("", new StringBuilder("--------- ").append(e.getMessage()).toString());
        }
    }

    /**
     * 各页面：进入词语详情，判断是否满足跳转条件
     */
    public static void startWordDetail(BFYBaseActivity activity, String word) {
        if (System.currentTimeMillis() - lastClickTime < 1000) return;

        lastClickTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(word)) return;

        if (word.equals("词语") || word.equals("成语")) return;

        Intent intent;

        if (!VipManager.getInstance().isVip() && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                showUnlockDialog(activity, word, 1);
                return;
            }
            PreferenceUtil.put("lookCount", (PreferenceUtil.getInt("lookCount", 0) - 1));
        }

        if (word.length() == 1) {
            intent = new Intent(activity, DetailsActivity.class);
        } else {
            intent = new Intent(activity, Details2Activity.class);
        }

        intent.putExtra("KEY_", word);
        activity.startActivity(intent);
    }

    public static void openWordDetail(BFYBaseActivity activity, String word, int type) {
        if (System.currentTimeMillis() - lastClickTime < 1000) return;

        lastClickTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(word)) return;

        Intent intent;

        if (!VipManager.getInstance().isVip() && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                showUnlockDialog(activity, word, type);
                return;
            }
            PreferenceUtil.put("lookCount", (PreferenceUtil.getInt("lookCount", 0) - 1));
        }

        if (word.length() == 1) {
            intent = new Intent(activity, DetailsActivity.class);
        } else {
            intent = new Intent(activity, Details2Activity.class);
        }

        intent.putExtra("KEY_", word);
        activity.startActivity(intent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                DBUtils.saveCollectSqlQL(word, "1");
                ivCollect.setSelected(DBUtils.isCollect(word));
                ToastUtils.a(DBUtils.isCollect(word) ? "已收藏" : "取消收藏");

                EventBus.getDefault().post(new MessageEvent(2));
                break;
            case R.id.iv_shard:
                BFYMethod.share(DetailsActivity.this);
                break;
            case R.id.tv_shuaxin:
                initView();
                break;
        }
    }

    @Override
    public void onClick(String url) {
        runOnUiThread(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }

            mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new DetailsPlayerListener(DetailsActivity.this));

            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;

        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tab.setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
