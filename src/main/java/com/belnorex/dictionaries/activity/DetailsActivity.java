/*
 * Shows the detail screen for a single character (header facts, tappable pronunciations and
 * explanation pages) and holds the static entry points other screens use to open any word. Callers
 * use startWordDetail or openWordDetail. These debounce taps and either spend a view quota for
 * non-VIP users or show the reward-ad unlock dialog. They then start this activity for
 * one-character words or Details2Activity for longer ones. initView reads the word from the "KEY_"
 * extra, builds the pager and fetches the page on a background thread, whose results return to the
 * UI thread to fill the header, pronunciation row and pager adapter. Each pronunciation tap plays
 * through one MediaPlayer that is replaced per tap and released in onDestroy.
 */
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
import com.belnorex.dictionaries.http.RxService;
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

import layer.dialog.core.LayerDialog;
import layer.dialog.core.anim.LayerAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * 词语，字的详细解释和读音
 */
public class DetailsActivity extends BaseActivity implements SpellView.OnSpellClickListener, ViewPager.OnPageChangeListener {
    /**
     * Shared by startWordDetail and openWordDetail, so a tap on either path blocks both for 1000
     * ms; being static, the window holds across screens.
     */
    public static long lastClickTime;//上次跳转详情的时间
    /**
     * Holds the most recent dialog built by showUnlockDialog; each call replaces it.
     */
    public static LayerDialog vipDialog;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_bihua)
    public TextView tvBihua;
    @BindView(R.id.tv_wubi)
    public TextView tvWubi;
    @BindView(R.id.tv_bushou)
    public TextView tvBushou;
    @BindView(R.id.vp_pager)
    public ViewPager vpPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_shard)
    public ImageView ivShard;
    @BindView(R.id.tab)
    public CustomTab tab;
    @BindView(R.id.ll_add_view)
    public LinearLayout addView;
    @BindView(R.id.tv_shuaxin)
    public TextView shuaxin;
    @BindView(R.id.ll_no_net)
    public LinearLayout noNet;
    @BindView(R.id.ll_show_layout)
    public LinearLayout showLayout;

    public String word;

    public DetailsPagerAdapter pagerAdapter;

    /**
     * Filled on the worker thread in getDetailsParse from each tab-content block in page order;
     * only entries 0 and 1 reach the adapter.
     */
    public List<SpellModel> explanations = new ArrayList<>();//解释
    public List<SpellModel> pronunciations = new ArrayList<>();//发音列表
    /**
     * Created up front so onDestroy always has a player to stop even when no pronunciation was
     * tapped; onClick swaps in a new one per tap.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();


    /**
     * 购买成功后显示提示弹窗
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        //这里会让订阅方法在主线程执行
        if (event.type == 4 && event.data.equals(getIntent().getStringExtra("KEY_"))) {
            // Runs only for a purchase-success event (type 4) whose data equals this screen's
            // word. HuiYaunActivity posts it shortly after reopening the word, so only the
            // matching detail screen shows the confirmation dialog, and its enter button just
            // dismisses it.
            LayerDialog dialog = new LayerDialog(this);
            dialog.setContentView(R.layout.dialog_pay_layout);
            int color = ContextCompat.getColor(this, R.color.b_20);
            dialog.setBackgroundColor(color);
            dialog.setClickListener(R.id.enter, (layer, view) -> {
                layer.controller.dismiss();
            });
            dialog.show();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void initView() {
        super.initView();

        // The word comes from the "KEY_" extra set by startWordDetail and openWordDetail; the
        // adapter, title, collect state and fetch all use it.
        word = getIntent().getStringExtra("KEY_");

        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager(), 1, word);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(pagerAdapter);

        setOnClick(ivCollect);
        setOnClick(ivBack);
        setOnClick(ivShard);
        setOnClick(shuaxin);


        tvTitle.setText(word);

        // The collect icon's selected state mirrors the database state for this word.
        ivCollect.setSelected(DBUtils.isCollect(word));

        // The page listener and the tab listener keep tab and pager in step both ways: a swipe
        // reaches onPageSelected, and a tab tap moves the pager.
        vpPager.addOnPageChangeListener(this);
        /*
        点击标签切换页面
        */
        tab.setListener(vpPager::setCurrentItem);
        new WordBen().add_data(word);

        // When getNetworkState returns 1 the no-network panel replaces the content and no fetch is
        // made; the refresh button reruns initView to try again.
        if (AnimationUtils.getNetworkState(this) == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            getDetailsParse(word);
        }

        // initView can run again from the refresh button, and EventBus throws if a subscriber
        // registers twice, so the check keeps repeated runs harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册eventBus事件总线
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 从百度汉语解析字的详情
     */
    private void getDetailsParse(String word) {
        // Shows the loading dialog, then downloads and parses the page on a new thread because
        // Jsoup's get blocks on the network. Every view update is posted back with runOnUiThread,
        // and both exits, success or any exception, end in dismissDialog.
        showDialog();
        new Thread(() -> {
            try {
                // A fresh list per fetch, so a refresh does not stack pronunciations from an
                // earlier load.
                pronunciations = new ArrayList<>();

                Connection conn = Jsoup.connect(RxService.baseUrl("https://hanyu.baidu.com") + "/zici/s?wd=" + word + "&query=" + word + "&srcid=28232&from=kg0&from=kg0");

                Element body = conn.get();

                ArrayList<Element> tabContents = body.getElementsByClass("tab-content");

                //部首
                Element radical = body.getElementById("radical");
                //发音
                Element tone_py = body.getElementById("tone_py");
                //笔画
                Element stroke_count = body.getElementById("stroke_count");
                //五笔
                Element wubi = body.getElementById("wubi");

                // Each bold element holds one reading and the anchor at the same index holds its
                // audio url, so the lists are paired by position: reading 0 with link 0, and so
                // on.
                ArrayList<Element> fp = tone_py.select("b");
                ArrayList<Element> voice = tone_py.select("a");

                for (int i = 0; i < fp.size(); i++) {
                    Element element = fp.get(i);
                    Element link = voice.get(i);
                    pronunciations.add(new SpellModel(element.text(), link.attr("url")));
                }

                for (int i = 0; i < tabContents.size(); i++) {
                    explanations.add(new SpellModel(tabContents.get(i).text(), tabContents.get(i).children()));
                    Log.d("----------------------text:" + i + "---", tabContents.get(i).text());
                }

                runOnUiThread(() -> {
                    addView.removeAllViews();

                    // Each header field is set only when its element exists and has at least two
                    // children, and the value shown is the second child's text; otherwise the
                    // TextView keeps its layout text.
                    if (radical != null && radical.childrenSize() > 1) {
                        tvBushou.setText(new StringBuilder("部首：").append(radical.child(1).text()).toString());
                    }
                    if (stroke_count != null && stroke_count.childrenSize() > 1) {
                        tvBihua.setText(new StringBuilder("笔画：").append(stroke_count.child(1).text()).toString());
                    }
                    if (wubi != null && wubi.childrenSize() > 1) {
                        tvWubi.setText(new StringBuilder("五笔：").append(wubi.child(1).text()).toString());
                    }
                    for (int i = 0; i < pronunciations.size(); i++) {
                        addView.addView(new SpellView(this, pronunciations.get(i), this));
                    }

                    // The adapter takes two html blocks. With one explanation both slots get entry
                    // 0. With two or more, the first slot gets entry 1 and the second gets entry
                    // 0. With none, both are null. Example: blocks A, B, C give setData(B, A,
                    // ...), and C is unused.
                    if (explanations.size() == 1) {
                        pagerAdapter.setData(explanations.get(0).html, explanations.get(0).html, "", pronunciations);
                    } else if (explanations.size() > 1) {
                        pagerAdapter.setData(explanations.get(1).html, explanations.get(0).html, "", pronunciations);
                    } else {
                        pagerAdapter.setData(null, null, "", pronunciations);
                    }

                    dismissDialog();
                });
            } catch (Exception e) {
                // Any exception thrown while fetching or parsing tells the adapter the load failed
                // instead of filling it.
                runOnUiThread(() -> {
                    if (pagerAdapter != null) {
                        pagerAdapter.onLoadFailed();
                    }
                    dismissDialog();
                });
            }
        }).start();
    }

    /**
     * Builds and shows the unlock dialog offered when the free view quota is used up. Back
     * dismisses it but outside taps do not, and the ad badge is hidden in review state, with ads
     * off, or for VIP users. Watching an ad dismisses the dialog and starts a reward ad whose
     * DetailsUnlockCallback carries the word and type; the close button only logs and dismisses.
     */
    public static void showUnlockDialog(BFYBaseActivity activity, String word, int type) {
        try {
            AnimationUtils.onEvent(activity, "005_2.0.0_function4");
            vipDialog = new LayerDialog(activity);
            vipDialog.setContentView(R.layout.dialog_vip_layout);
            vipDialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.b_20));
            vipDialog.setBackCancelable(true);
            vipDialog.setOutsideCancelable(false);
            vipDialog.setBlurPercent(0.05f);


            vipDialog.setAnimator(new LayerAnimator() {
                @Override
                public Animator inAnim(View root) {
                    return AnimationUtils.createInAnim(root);
                }

                @Override
                public Animator outAnim(View root) {
                    return AnimationUtils.createOutAnim(root);
                }
            });

            vipDialog.setBinder(dialog -> {
                if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || VipManager.getInstance().isVip()) {
                    ImageView view = dialog.getView(R.id.iv_ad_flag);
                    view.setVisibility(View.GONE);
                }
            });

            vipDialog.setClickListener(R.id.iv_cloce, (layer, view) -> {
                AnimationUtils.onEvent(activity, "event1");

                layer.controller.dismiss();
            });

            vipDialog.setDismissClickListener(R.id.ll_look_ad, (layer, view) -> {
                //观看广告
                AnimationUtils.onEvent(activity, "006_2.0.0_ad2");
                AdManager.showRewardAd(activity, "", false, new DetailsUnlockCallback(activity, layer, word, type));
            });
            vipDialog.show();

        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; it is logged and no dialog appears.
            Log.d("", new StringBuilder("--------- ").append(e.getMessage()).toString());
        }
    }

    /**
     * 各页面：进入词语详情，判断是否满足跳转条件
     */
    public static void startWordDetail(BFYBaseActivity activity, String word) {
        // Opens a word from any screen. The debounce stamp is taken before the empty check, so
        // even an ignored call starts a new 1000 ms window; the two labels 词语 and 成语 are never
        // opened.
        if (System.currentTimeMillis() - lastClickTime < 1000) return;

        lastClickTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(word)) return;

        if (word.equals("词语") || word.equals("成语")) return;

        Intent intent;

        // Only non-VIP users outside review state with ads enabled spend the lookCount quota.
        // Example: with lookCount 2, the first open stores 1, the second stores 0, and the third
        // shows the unlock dialog without opening anything.
        if (!VipManager.getInstance().isVip() && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                showUnlockDialog(activity, word, 1);
                return;
            }
            PreferenceUtil.put("lookCount", (PreferenceUtil.getInt("lookCount", 0) - 1));
        }

        // One character opens this activity; anything longer opens Details2Activity.
        if (word.length() == 1) {
            intent = new Intent(activity, DetailsActivity.class);
        } else {
            intent = new Intent(activity, Details2Activity.class);
        }

        intent.putExtra("KEY_", word);
        activity.startActivity(intent);
    }

    /**
     * Same gate and routing as startWordDetail, but without the label filter and with the caller's
     * type passed to the unlock dialog instead of 1.
     */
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

    /**
     * Clicks registered with setOnClick in initView arrive here.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // The state is read back from the database after toggling, so icon and toast show
                // what was stored; MessageEvent(2) notifies other EventBus subscribers of the
                // change.
                DBUtils.toggleCollectSQL(word, "1");
                ivCollect.setSelected(DBUtils.isCollect(word));
                ToastUtils.showShort(DBUtils.isCollect(word) ? "已收藏" : "取消收藏");

                EventBus.getDefault().post(new MessageEvent(2));
                break;
            case R.id.iv_shard:
                BFYMethod.share(DetailsActivity.this);
                break;
            case R.id.tv_shuaxin:
                // Rebuilds everything, including the network check and a new fetch.
                initView();
                break;
        }
    }

    /**
     * Called by a SpellView with the tapped reading's url. The old player is stopped, reset and
     * released before a new one is made, so only one clip plays at a time. prepareAsync keeps
     * loading off the UI thread, and DetailsPlayerListener receives the prepared player. An
     * IOException from setDataSource is printed and nothing plays.
     */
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

    /**
     * Releases the player before the base class tears down, and nulls the field so the check in
     * onClick skips the released player.
     */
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

    /**
     * Keeps the tab strip in step when the pager is swiped.
     */
    @Override
    public void onPageSelected(int position) {
        tab.setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
