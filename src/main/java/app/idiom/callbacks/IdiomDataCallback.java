/*
 * Handles the result of the idiom data fetch for the detail screen. On success it stores both
 * beans on the activity, builds one square tile per character of the word and one label per pinyin
 * piece, sized from the header width, and starts preparing the pronunciation audio. When basic
 * data is present it also fills the view pager with the four tab fragments and dismisses the
 * loading dialog; when it is absent, and on failure, it shows the no-network dialog. The play
 * button state lives in the activity's firstLoad flag, shared with the click and completion
 * listeners.
 */
package app.idiom.callbacks;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomDetailActivity;
import com.belnorex.dictionaries.bean.BasicDataBean;
import com.belnorex.dictionaries.bean.DetailDataBean;
import com.belnorex.dictionaries.fragment.idiom.BasicFragment;
import com.belnorex.dictionaries.fragment.idiom.ExampleFragment;
import com.belnorex.dictionaries.fragment.idiom.StoryFragment;
import com.belnorex.dictionaries.fragment.idiom.SynonymFragment;
import com.belnorex.dictionaries.http.OnInfoFetchCallback;

import app.ui.type.TypeFragmentAdapter;
import support.utils.DensityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IdiomDataCallback implements OnInfoFetchCallback.getDataInfo {
    public final IdiomDetailActivity activity;

    @Override
    public void onSuccess(BasicDataBean basicData, DetailDataBean detailData) {
        // Both beans are stored even when null; the basicData null check below then chooses
        // between building the tabs and showing the no-network dialog.
        activity.basicData = basicData;
        activity.detailData = detailData;
        if (basicData != null && basicData.getStory() != null) {
            int storyLength = basicData.getStory().length();
        }
        String word = activity.idiom;

        // The shown word defaults to the activity's idiom and is replaced by the fetched title
        // only when that title is non-empty.
        if (activity.basicData != null && activity.basicData.getTitle().length() > 0) {
            word = activity.basicData.getTitle();
        }

        String yinbiao = "";

        if (activity.basicData != null) {
            yinbiao = activity.basicData.getPinyin();
        }
        // Strips brackets and spaces out full-width commas: "[yi ma，dang xian]" becomes "yi ma ,
        // dang xian", which the split below turns into five pieces, the comma being a label of its
        // own.
        activity.pinyin = yinbiao.replace("，", " , ").replace("[ ", "").replace(" ]", "").replace("[", "").replace("]", "").replace("  ", " ");


        // With no basic data the pinyin is empty and the split yields one empty string, so one
        // blank label is still added.
        String[] pinyinPieces = activity.pinyin.split(" ");
        ArrayList<String> pinyinList = new ArrayList<>(Arrays.asList(pinyinPieces));

        int padding = 0;
        int tileWidth = 0;
        int pinyinWidth = 0;
        // Tile side is a quarter of the header width less 108 dp; longer words divide by 4.7.
        // If width is 1080 and 108 dp is 324 px: 189 or 160.
        if (word.length() <= 4) {
            padding = 16;
            tileWidth = (activity.cl_head.getWidth() - DensityUtils.dp2px(108)) / 4;
        } else {
            padding = 16;
            tileWidth = (int) ((activity.cl_head.getWidth() - DensityUtils.dp2px(108)) / 4.7);
        }
        // Pinyin label width is a quarter of the header width less 60 dp, whatever the word
        // length.
        pinyinWidth = (activity.cl_head.getWidth() - DensityUtils.dp2px(15 * 4)) / 4;
        // A retry after a failed load builds the rows again, so the earlier tiles and labels go.
        activity.word_layout.removeAllViews();
        activity.pinyin_layout.removeAllViews();
        // One tile per char of the word, each a square of tileWidth holding one centered 32 sp
        // character.
        for (int i = 0; i < word.length(); i++) {
            TextView tv = new TextView(activity);
            tv.setBackground(activity.getResources().getDrawable(R.mipmap.ic_text_bg));
            tv.setTextColor(activity.getResources().getColor(R.color.color_ff511402_100));
            tv.setTextSize(32);
            tv.setIncludeFontPadding(false);
            tv.setText(word.substring(i, i + 1));
            tv.setGravity(Gravity.CENTER);
            // The view is added before its params are read because the LinearLayout parent
            // supplies the LinearLayout.LayoutParams that the cast needs.
            activity.word_layout.addView(tv);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
            params.width = tileWidth;
            params.height = tileWidth;
            params.weight = 1.0f;

            // Only the gaps between tiles get the 16 dp end margin: a four-character word has
            // three gaps and none after the last tile.
            if (i != word.length() - 1) {
                params.setMarginEnd(DensityUtils.dp2px(padding));
            }
            tv.setLayoutParams(params);
        }

        // Each label is pinyinWidth wide and 33 dp tall; with a 1080 px header where 60 dp is 180
        // px the width is 900 / 4 = 225 px, and weight 1 spreads spare width evenly.
        for (int j = 0; j < pinyinList.size(); j++) {
            String cpinyin = pinyinList.get(j);
            List<String> cpinyinList = Arrays.asList(cpinyin.replace("，", ", ").split(" "));
            for (int m = 0; m < cpinyinList.size(); m++) {
                TextView ttv = new TextView(activity);
                ttv.setTextColor(activity.getResources().getColor(R.color.color_ff2d1801_100));
                ttv.setTextSize(14);
                ttv.getPaint().setFakeBoldText(true);
                ttv.setText(cpinyinList.get(m));
                ttv.setGravity(Gravity.CENTER);
                ttv.setPadding(0, 0, 0, DensityUtils.dp2px(4));
                activity.pinyin_layout.addView(ttv);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ttv.getLayoutParams();
                params.width = pinyinWidth;
                params.height = DensityUtils.dp2px(33);
                params.weight = 1.0f;
                ttv.setLayoutParams(params);
            }
        }
        // A fresh player is created on each success; the completion listener set here is replaced
        // further down.
        activity.mediaPlayer = new MediaPlayer();
        activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        activity.mediaPlayer.setOnCompletionListener(new IdiomPayCompletionListener(activity));
        activity.mediaPlayer.setOnPreparedListener(new IdiomAudioPreparedListener(activity));

        if (activity.basicData != null) {
            {
                String pronunciation = activity.basicData.getPronunciation();
                // An empty pronunciation leaves the player without a source. Otherwise reset
                // returns it to idle so setDataSource is allowed, and prepareAsync returns at
                // once; an IOException is only printed, leaving no audio.
                if (!pronunciation.isEmpty()) {
                    Uri uri = Uri.parse(pronunciation);
                    try {
                        activity.mediaPlayer.reset();
                        activity.mediaPlayer.setDataSource(activity, uri);
                        activity.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            ArrayList<Fragment> fragments = new ArrayList<>();
            // Fragments are created only when missing, so a later successful fetch reuses the same
            // instances.
            if (activity.basicFragment == null) {
                activity.basicFragment = new BasicFragment();
            }
            if (activity.storyFragment == null) {
                activity.storyFragment = new StoryFragment();
            }
            if (activity.exampleFragment == null) {
                activity.exampleFragment = new ExampleFragment();
            }
            if (activity.synonymFragment == null) {
                activity.synonymFragment = new SynonymFragment();
            }
            // Page order is basic, story, synonym, example, matching positions 0 to 3 in
            // IdiomTabPageListener.
            fragments.add(activity.basicFragment);
            fragments.add(activity.storyFragment);
            fragments.add(activity.synonymFragment);
            fragments.add(activity.exampleFragment);

            activity.fragments = fragments;
            activity.getSupportFragmentManager();
            Bundle bundle = new Bundle();
            // All four fragments receive the same Bundle holding both beans.
            for (int m = 0; m < activity.fragments.size(); m++) {
                bundle.putSerializable("basicData", activity.basicData);
                bundle.putSerializable("detailData", activity.detailData);
                activity.fragments.get(m).setArguments(bundle);
            }

            activity.tabAdapter = new TypeFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments);
            activity.viewPager.setAdapter(activity.tabAdapter);
            activity.viewPager.setCurrentItem(0);
            activity.viewPager.addOnPageChangeListener(new IdiomTabPageListener(activity));
            if (activity.dialog != null && activity.dialog.isShowing()) {
                activity.dialog.controller.dismiss();
            }
        } else {
            // Without basic data the no-network dialog is posted to appear 500 ms later.
            new Handler().postDelayed(() -> activity.showNoNetworkDialog(), 500);
        }

        // Replaces IdiomPayCompletionListener: when playback ends it restores the idle play-button
        // images and sets firstLoad, so the next tap plays again.
        activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                activity.img_detail_pay.setBackgroundResource(R.mipmap.ic_idiom_detail_pay);
                activity.img_detail_pay.setImageResource(R.mipmap.detail_pay_text);
                activity.firstLoad = true;
            }
        });
    }

    public IdiomDataCallback(IdiomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failure(Error error) {
        // A failed fetch shows the no-network dialog at once, with no delay.
        activity.showNoNetworkDialog();
    }
}
