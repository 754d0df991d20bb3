/*
 * Runs a fill-in-the-blank idiom game. Progress lives in preferences: "nowNumPos" indexes the
 * idiom list and "nullPos" picks which character is blank. loadNextIdiom reads both, builds ten
 * candidate characters that include the answer, and pushes them to the grid adapter and the
 * IdiomView. Results come back as event-bus messages. Type 8 advances to the next idiom, or ends
 * the game after the last one. Type 9 counts wrong tries and reloads after three. The candidates
 * are cached in App, so the first load after reopening the screen shows the same set.
 */
package com.belnorex.dictionaries.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.idiom.dictionary.app.R;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.view.IdiomView;

import app.idiom.core.adapters.GameListHolder;
import app.base.BaseActivity;
import app.idiom.callbacks.GameActivityListener;
import app.ad.MessageEvent;

import common.util.AnimationUtils;

import java.util.ArrayList;
import java.util.Random;

import lib.app.core.util.data.IdiomDataHolder;

@SuppressLint("NonConstantResourceId")
public class IdiomGameActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.idiomView)
    public IdiomView idiomView;   //题目
    public String currentIdiom = ""; // 当前成语
    /**
     * Character index of the blank in the current idiom. Values written later are 1 to 3, and the
     * default read is 2.
     */
    public int blankPos = 1;
    public int currentPos; // 进度索引
    @BindView(R.id.rv_single_word)
    public RecyclerView rv_single_word; //候选字列表
    public GameListHolder singleWordAdapter;
    public ArrayList<String> wordList = new ArrayList<>(); //候选字（含答案）
    /**
     * Wrong tries on the current idiom. It resets on a correct answer and on the third miss.
     */
    public int wrongCount = 0;
    public boolean isLastIdiom;
    public boolean needsLoad = true;
    /**
     * False only during the 500 ms wait before a reload after three misses.
     */
    public boolean canRefresh = true;

    /**
     * Returns early while the activity is finishing or before IdiomDataHolder exists. The puzzle
     * is idioms[currentPos + 1], so currentPos must stay below length - 1. isLastIdiom is set when
     * currentPos equals length - 2. For example, with 100 idioms, position 98 shows idioms[99] and
     * is the last.
     */
    public final void loadNextIdiom() {
        if (isFinishing() || IdiomDataHolder.instance == null) return;
        currentPos = PreferenceUtil.getInt("nowNumPos", 0);
        blankPos = PreferenceUtil.getInt("nullPos", 2);
        String currentIdiom = IdiomDataHolder.instance.idioms[currentPos];
        if (currentPos == (IdiomDataHolder.instance.idioms.length - 2)) {
            isLastIdiom = true;
        }else {
            isLastIdiom = false;
        }
        this.currentIdiom = IdiomDataHolder.instance.idioms[currentPos + 1];
        // Only the first load of this activity may reuse App's cached candidates. needsLoad is
        // false afterwards, so later loads always draw a new set.
        if (needsLoad && App.getInstance().cachedWords != null) {
            wordList = App.getInstance().cachedWords;
        }else {
            // The answer is the single character at blankPos. With "nullPos" 2, it is the third
            // character.
            String currentWord = this.currentIdiom.substring(blankPos, blankPos + 1);
            ArrayList<String> answerList = new ArrayList<>();
            StringBuilder sb = new StringBuilder(currentWord);
            // Draws 10 characters, all different from each other and from the answer. singleWords
            // needs at least 11 distinct entries, or the inner loop never exits.
            for (int i = 0; i < 5 * 2; i++) {
                String word;
                do {
                    word = IdiomDataHolder.instance.singleWords[new Random().nextInt(IdiomDataHolder.instance.singleWords.length)];
                } while (sb.toString().contains(word));
                sb.append(word);

                answerList.add(word);
            }

            // Replaces one of the ten slots at random with the answer. Since no drawn character
            // equals it, the answer appears exactly once. The 5-column grid shows the ten as two
            // rows.
            answerList.set(new Random().nextInt(10), currentWord);
            App.getInstance().cachedWords = answerList;
            wordList = answerList;
        }
        // Rebuilds selectStates with one false per candidate, so selection indices line up with
        // words.
        singleWordAdapter.selectStates.clear();
        singleWordAdapter.words = wordList;
        for (int i = 0; i < wordList.size(); i++) {
            singleWordAdapter.selectStates.add(false);
        }
        singleWordAdapter.notifyDataSetChanged();
        idiomView.refreshQuestion();
        needsLoad = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_idiom_game;
    }


    @Override
    public void onBackPressed() {
        AnimationUtils.handleBack(this);
    }

    @Override
    public void initView() {
        super.initView();
        setStatusHeight(iv_screen);
        addScaleTouch(iv_back);
        singleWordAdapter = new GameListHolder(this, wordList, new GameActivityListener(this));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 5);
        rv_single_word.setLayoutManager(mGridLayoutManager);
        rv_single_word.setAdapter(singleWordAdapter);
        loadNextIdiom();
        createEventBus(new EventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 8: a correct answer.
                if (event.type == 8) {
                    wrongCount = 0;
                    if (!isLastIdiom) {     //如果不是最后一个成语
                        // The new position is saved before loadNextIdiom, because that method
                        // reads it back from preferences.
                        PreferenceUtil.put("nowNumPos", currentPos + 1);
                        PreferenceUtil.put("nullPos", new Random().nextInt(3) + 1);
                        loadNextIdiom();  // 加载下一个成语
                    } else {
                        //是最后一题 通关
                        PreferenceUtil.put("nowNumPos", 0);
                        PreferenceUtil.put("nullPos", new Random().nextInt(3) + 1);
                        App.getInstance().cachedWords = null;
                        startActivity(new Intent(IdiomGameActivity.this, GameOverActivity.class));
                        finish();
                    }
                } else if (event.type == 9) {
                    wrongCount++;
                    // The third miss waits 500 ms, then reloads. "nowNumPos" is unchanged, so the
                    // same idiom returns with newly drawn candidates.
                    if (wrongCount == 3) {
                        wrongCount = 0;
                        canRefresh = false;
                        new Handler().postDelayed(new Runnable() {    //延迟刷新题目
                            @Override
                            public void run() {
                                canRefresh = true;
                                loadNextIdiom();  // 重新加载当前成语
                            }
                        }, 500);
                    }
                }
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            AnimationUtils.handleBack(this);
        }
    }

}
