/*
 * Shows one puzzle round: the previous idiom, then the current four-character idiom with one of
 * its last three characters left blank. refreshQuestion reads the question index and blank
 * position from preferences, loads both idioms from IdiomDataHolder and resets the cells.
 * setSelectUI then checks a chosen character against the answer. setState draws the blank as
 * empty, right or wrong, and reports the result to a hosting IdiomGameActivity as event 8 or 9.
 */
package com.belnorex.dictionaries.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomGameActivity;

import app.base.BaseCustomView;
import lib.app.core.util.data.IdiomDataHolder;

import java.util.ArrayList;
import java.util.List;

public class IdiomView extends BaseCustomView {
    @BindView(R.id.tv_num) public TextView tv_num;
    @BindView(R.id.tv_last_idiom) public TextView tv_last_idiom;
    @BindView(R.id.tv_last_tips) public TextView tv_last_tips;
    @BindView(R.id.cl_idiom_bg) public ConstraintLayout cl_idiom_bg;
    @BindView(R.id.tv_single_word_first) public TextView tv_single_word_first;
    @BindView(R.id.tv_single_word_two) public TextView tv_single_word_two;
    @BindView(R.id.tv_single_word_three) public TextView tv_single_word_three;
    @BindView(R.id.tv_single_word_four) public TextView tv_single_word_four;
    @BindView(R.id.iv_select_two) public ImageView iv_select_two;
    @BindView(R.id.iv_select_three) public ImageView iv_select_three;
    @BindView(R.id.iv_select_four) public ImageView iv_select_four;
    @BindView(R.id.cl_b) public ConstraintLayout cl_b;
    public String lastIdiom = "";
    public String currentIdiom = "";
    /**
     * Index into currentIdiom of the hidden character. A value of 1 or 2 picks the second or third
     * cell, and any other value picks the fourth.
     */
    public int blankPosition = 1;
    public String firstChar = "";
    public String secondChar = "";
    public String thirdChar = "";
    public String fourthChar = "";
    public int currentIndex;
    public String userInput = "";
    public String answer = "";

    /**
     * After refreshQuestion runs, these hold the single blank cell and its marker image. setState
     * draws only while blankTextViews has exactly one entry.
     */
    public List<TextView> blankTextViews = new ArrayList<>();
    public List<ImageView> blankImageViews = new ArrayList<>();

    public IdiomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.view_idiom;
    }

    public void refreshQuestion() {
        if (IdiomDataHolder.instance == null) return;
        blankTextViews.clear();
        blankImageViews.clear();
        // The saved index picks the previous idiom, and the current idiom is the next entry, so
        // the array must have more than currentIndex + 1 elements.
        currentIndex = PreferenceUtil.getInt("nowNumPos", 0);
        blankPosition = PreferenceUtil.getInt("nullPos", 2);
        lastIdiom = IdiomDataHolder.instance.idioms[currentIndex];
        currentIdiom = IdiomDataHolder.instance.idioms[currentIndex + 1];
        // With blankPosition 2 this takes substring(2, 3), the third character, as the answer. The
        // lines below need the idiom to be at least four characters long.
        answer = currentIdiom.substring(blankPosition, blankPosition + 1);
        userInput = "";
        firstChar = currentIdiom.substring(0, 1);
        secondChar = currentIdiom.substring(1, 2);
        thirdChar = currentIdiom.substring(2, 3);
        fourthChar = currentIdiom.substring(3, 4);

        // Shows the question number counting from 1, so index 0 is question 1.
        tv_num.setText(new StringBuilder("第").append(currentIndex + 1).append("题").toString());
        tv_last_idiom.setText(lastIdiom);
        // Uses a separate label when this is the first question.
        tv_last_tips.setText(currentIndex == 0 ? "龙头：" : "上一题：");

        tv_single_word_first.setText(firstChar);
        tv_single_word_two.setText(secondChar);
        tv_single_word_three.setText(thirdChar);
        tv_single_word_four.setText(fourthChar);

        // Puts all three candidate cells back to their plain look, so a blank styled in an earlier
        // question does not carry over.
        tv_single_word_two.setTextColor(0xff804f00);
        tv_single_word_three.setTextColor(0xff804f00);
        tv_single_word_four.setTextColor(0xff804f00);

        tv_single_word_two.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);
        tv_single_word_three.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);
        tv_single_word_four.setBackgroundResource(R.mipmap.icon_idiom_bg_state_0);

        iv_select_two.setImageResource(R.drawable.bg_null);
        iv_select_three.setImageResource(R.drawable.bg_null);
        iv_select_four.setImageResource(R.drawable.bg_null);

        if (blankPosition == 1) {
            blankTextViews.add(tv_single_word_two);
            blankImageViews.add(iv_select_two);
        } else if (blankPosition == 2) {
            blankTextViews.add(tv_single_word_three);
            blankImageViews.add(iv_select_three);
        } else {
            blankTextViews.add(tv_single_word_four);
            blankImageViews.add(iv_select_four);
        }

        // Writes the empty userInput into the blank cell, replacing the character set above so the
        // answer stays hidden.
        setState(0);
    }

    /**
     * Stores the chosen character so that setState shows it in the blank. Text must not be null,
     * since equals is called on it.
     */
    public void setSelectUI(String text) {
        Log.e("IdiomView", "text="+text);
        Log.e("IdiomView", "currentText="+answer);
        userInput = text;
        setState(text.equals(answer) ? 1 : 2);
    }

    // state: 0 = empty blank, 1 = right answer, 2 = wrong answer
    private void setState(int state) {
        // Exits before refreshQuestion has picked a blank cell, because the lists are empty until
        // then.
        if (blankTextViews == null || blankTextViews.size() != 1) return;
        blankTextViews.get(0).setText(userInput);
        blankTextViews.get(0).setTextColor(0xffffffff);
        // Hidden for every state and shown again only for a wrong answer.
        cl_b.setVisibility(View.GONE);
        if (state == 0) {
            cl_idiom_bg.setBackgroundResource(R.drawable.bg_null);
            blankTextViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_white);
            blankImageViews.get(0).setImageResource(R.drawable.bg_null);
        } else if (state == 1) {
            cl_idiom_bg.setBackgroundResource(R.mipmap.icon_idiom_current);
            blankTextViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_green);
            blankImageViews.get(0).setImageResource(R.mipmap.bg_tips_current);
            // Blocks refreshing in the activity for 1500 ms, then allows it again and posts event
            // 8. If cl_idiom_bg is null by then, both steps are skipped.
            if (context instanceof IdiomGameActivity) {
                ((IdiomGameActivity) context).canRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_idiom_bg == null) return;
                        ((IdiomGameActivity) context).canRefresh = true;
                        ((IdiomGameActivity) context).postEventBus(8);
                    }
                }, 1500);
            }
        } else if (state == 2) {
            // Unlike the right-answer branch, this one casts context without a type check, so the
            // view must be hosted in IdiomGameActivity when a wrong answer is chosen.
            cl_idiom_bg.setBackgroundResource(R.drawable.bg_null);
            blankImageViews.get(0).setImageResource(R.mipmap.bg_tips_error);
            cl_b.setVisibility(View.VISIBLE);
            blankTextViews.get(0).setBackgroundResource(R.mipmap.icon_idiom_bg_state_red);
            ((IdiomGameActivity) context).postEventBus(9);
        }
    }
}
