/*
 * Shows details for the word passed in the "KEY_" intent extra: one title view per character, a
 * two-page explanation pager, pinyin, a pronunciation button, and collect and share buttons.
 * initView builds the header and, when a network is available, fetches the dictionary page with
 * Jsoup on a background thread. The parsed explanation blocks, pinyin and audio link are then
 * handed back to the UI thread. onLoadResult closes the loading dialog shown before the fetch and
 * reports failures to DetailsPagerAdapter. The refresh button calls initView again, so every step
 * in it must tolerate running more than once.
 */
package com.belnorex.dictionaries.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.WordBen;
import com.belnorex.dictionaries.http.RxService;
import com.belnorex.dictionaries.uitls.CustomTab;

import app.idiom.callbacks.Details2PlayerListener;
import app.adapters.DetailsPagerAdapter;
import app.base.BaseActivity;
import app.ad.DetailsTitleView;
import app.ad.MessageEvent;

import common.util.AnimationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import layer.dialog.core.LayerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Details2Activity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_pinyin)
    public TextView tvPinyin;
    @BindView(R.id.vp_pager)
    public ViewPager vpPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_shard)
    public ImageView ivShard;
    @BindView(R.id.vl_voice)
    public ConstraintLayout vlvoice;
    @BindView(R.id.tv_shuaxin)
    public TextView shuaxin;
    @BindView(R.id.tab)
    public CustomTab tab;
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.ll_no_net)
    public LinearLayout noNet;
    @BindView(R.id.ll_show_layout)
    public LinearLayout showLayout;

    /**
     * Replaced by a new player in PlayVoice for each playback, and released in onDestroy.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    List<String> ziList = new ArrayList<>();
    public DetailsPagerAdapter pagerAdapter;
    public String wordText;
    /**
     * Set from the first audio link of the fetched page; until then it is null.
     */
    public String audioUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details2;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // A type 4 event carrying the same word as this screen opens the dialog_pay_layout dialog,
        // whose enter button only dismisses it.
        if (messageEvent.type == 4) {
            if (messageEvent.data.equals(getIntent().getStringExtra("KEY_"))) {
                LayerDialog dialog = new LayerDialog(this);
                dialog.setContentView(R.layout.dialog_pay_layout);
                dialog.setBackgroundColor(ContextCompat.getColor(this, R.color.b_20));
                dialog.setClickListener(R.id.enter, (dialog1, item) -> {
                    dialog1.controller.dismiss();
                });
                dialog.show();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        setOnClick(ivCollect);
        setOnClick(ivShard);
        setOnClick(tvPinyin);
        setOnClick(ivBack);
        setOnClick(vlvoice);
        setOnClick(shuaxin);

        wordText = getIntent().getStringExtra("KEY_");
        // Without a word there is nothing to show or fetch, so the screen closes; null and "" both
        // count as empty.
        if (TextUtils.isEmpty(wordText)) {
            finish();
            return;
        }

        ivCollect.setSelected(DBUtils.isCollect(wordText));
        //给View2线性布局动态添加子View
        llLayout.removeAllViews();
        // Adds one title view per Java char; for "你好" that is two views. The clearing just before
        // this is needed because a refresh reruns initView and would otherwise append a second
        // header.
        for (int i = 0; i < wordText.length(); ) {
            int end = i + 1;
            DetailsTitleView titleView = new DetailsTitleView(this, wordText.substring(i, end), true);
            llLayout.addView(titleView);
            i = end;
        }
        //viewPager左右滑动
        pagerAdapter = new DetailsPagerAdapter(getSupportFragmentManager(), 2, wordText);
        // Tab clicks set the pager page and onPageSelected moves the tab back, which keeps the two
        // in step.
        vpPager.setAdapter(pagerAdapter);
        //setOffscreenPageLimit()这个方法句的作用就是设置ViewPage一次最多可以加载多少个View.
        vpPager.setOffscreenPageLimit(3);
        vpPager.addOnPageChangeListener(this);
        //viewpager  跳转到指定fragment
        tab.setListener(page -> vpPager.setCurrentItem(page));

        // Runs on every initView, refreshes included.
        new WordBen().add_data(wordText);

        // With no network (state 1), the noNet layout is shown and nothing is fetched.
        if (AnimationUtils.getNetworkState(this) == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);

            // The query depends on word length. One character, e.g. "好", uses from=zici; exactly
            // three uses ptype=zici with tn=sug_click; any other length uses ptype=zici alone. The
            // host goes through RxService.baseUrl first.
            String text = wordText;
            String base = RxService.baseUrl("https://hanyu.baidu.com");
            String url;
            if (text.length() == 1) {
                url = base + "/s?wd=" + text + "&from=zici";
            } else {
                if (text.length() == 3) {
                    url = base + "/s?wd=" + text + "&ptype=zici&tn=sug_click";
                } else {
                    url = base + "/s?wd=" + text + "&ptype=zici";
                }
            }

            // The loading dialog opened here is closed by onLoadResult on both success and
            // failure.
            showDialog();
            // Jsoup.connect().get() does network I/O, which Android forbids on the main thread.
            // The fetch therefore runs here, and every view change is posted with runOnUiThread.
            new Thread(() -> {
                try {
                    Element document = Jsoup.connect(url).get();
                    Elements tabContents = document.getElementsByClass("tab-content");

                    // If the page has no element with id pinyin, pinyinElement is null and the
                    // select call throws. The catch then reports failure through onLoadResult(2).
                    Element pinyinElement = document.getElementById("pinyin");
                    Elements pinyinBold = pinyinElement.select("b");
                    //音标
                    Elements audioLinks = pinyinElement.select("a");

                    runOnUiThread(() -> {
                        // tab-content index 0 is the basic and index 1 the detailed explanation.
                        // Missing entries are passed as null.
                        int size = tabContents.size();
                        if (size > 1) {
                            Elements detailChildren = tabContents.get(1).children();
                            Elements basicChildren = tabContents.get(0).children();
                            pagerAdapter.setData(basicChildren, detailChildren, pinyinBold.text(), new ArrayList<>());
                        } else if (size == 1) {
                            Elements basicChildren = tabContents.get(0).children();
                            pagerAdapter.setData(basicChildren, null, pinyinBold.text(), new ArrayList<>());
                        } else {
                            pagerAdapter.setData(null, null, pinyinBold.text(), new ArrayList<>());
                        }

                        //提独音调
                        tvPinyin.setText(pinyinBold.text().replace("[", "").replace("]", ""));
                        //音调
                        if (audioLinks.size() != 0) {
                            // Only the first link's url attribute is kept, and the voice area is
                            // shown only when such a link exists.
                            audioUrl = audioLinks.get(0).attr("url");
                            vlvoice.setVisibility(View.VISIBLE);
                        } else {
                            vlvoice.setVisibility(View.GONE);
                        }

                        // State 1 only closes the dialog; state 2 also tells the adapter the load
                        // failed.
                        onLoadResult(1);
                    });
                } catch (Exception e) {
                    // Any exception from connecting or parsing ends here, and none of the view
                    // updates above are applied.
                    runOnUiThread(() -> onLoadResult(2));
                }
            }).start();

        }

        //判断当前事件总线是否注册 没注册就注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Refresh calls initView again, and EventBus rejects registering the same subscriber
            // twice, so registration is checked first.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.tv_shuaxin: {
                // Reruns the whole setup: header, pager adapter, network check and fetch.
                initView();
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_collect: {
                // After the toggle, the state is read back from DBUtils for both the icon and the
                // toast instead of being inverted locally. The type 2 event makes CollectActivity
                // reload its list.
                DBUtils.toggleCollectSQL(wordText, "2");
                v.setSelected(DBUtils.isCollect(wordText));
                ToastUtils.showShort(DBUtils.isCollect(wordText) ? "已收藏" : "取消收藏");
                EventBus.getDefault().post(new MessageEvent(2));
                break;
            }
            case R.id.vl_voice:
            case R.id.tv_pinyin: {
                // audioUrl is empty until a load finds an audio link, so taps before then do
                // nothing.
                if (TextUtils.isEmpty(audioUrl)) {
                    return;
                }

                PlayVoice(audioUrl);
                break;
            }
            case R.id.iv_shard: {
                BFYMethod.share(this);
                break;
            }
        }
    }

    public void onLoadResult(int state) {

        if (state == 2) {
            if (pagerAdapter != null)
                pagerAdapter.onLoadFailed();
        }
        super.dismissDialog();
    }

    private void PlayVoice(String URL) {
        //每次播放之前都要重置，防止上一次存在的音频数据影响到本次播放
        if (mediaPlayer != null) {
            // A released player cannot be reused, so after stop, reset and release a fresh
            // MediaPlayer is created below.
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        //开始解析音频
        try {
            // Streams directly from the URL. An IOException here is only printed, which leaves the
            // new player unprepared.
            mediaPlayer.setDataSource(URL);
            //声音类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //在异步环境中准备,这样不会阻塞主线程,等他准备完,会自动调用，播放的监听中的onPrepared
            mediaPlayer.prepareAsync();
            //设置播放的监听
            mediaPlayer.setOnPreparedListener(new Details2PlayerListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player's native resources with the activity, then clears the field.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int page) {
        // Keeps the tab selection in step when the page changes by swiping.
        tab.setSelectTab(page);
    }
}
