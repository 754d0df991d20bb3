/*
 * Draws a column made of a 定位 entry followed by A to Z, and turns a finger's vertical position
 * into a selected entry. dispatchTouchEvent maps touch y to an index, stores it in choose, tells
 * the listener, shows the entry in popupView when one is set and calls invalidate. onDraw then
 * reads choose to draw that row bold in selectedColor. Lifting the finger resets choose to -1 and
 * hides the popup; while listener is null, down and move select nothing.
 */
package com.raldator.weather.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LetterListView extends View {
    /**
     * 定位及26个字母
     */
    public String[] letters = {"定位","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
            "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Index into letters of the highlighted row; -1 matches no row, so onDraw draws every row
     * plain.
     */
    public int choose = -1;// 选中
    public Paint paint = new Paint();

    public int normalColor = Color.parseColor("#644C46");

    public int selectedColor = Color.parseColor("#644C46");

    public TextView popupView;

    public OnLetterChangeListener listener;

    public LetterListView(Context context) {
        super(context);
        setup(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    /**
     * 字体大小
     */
    public int textSize;

    /**
     * Converts 10dp to pixels for the screen density, so a density of 2.0 gives 20.
     */
    public void setup(Context context) {
//            字体大小 10dp
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();// 点击y坐标
        final int oldChoose = choose;
        final OnLetterChangeListener listener = LetterListView.this.listener;
        // Scales y by entry count over view height: with height 540 and 27 entries, y = 110 gives
        // (int)(110 / 540 * 27) = 5, which is E. The cast truncates toward zero, so a touch less
        // than one row above the top still yields 0; other out-of-range values fail the range
        // checks below.
        final int c = (int) (y / getHeight() * letters.length);
//        滑动事件
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Runs only when the row changed, so staying on one row sends no repeated
                // callbacks or redraws.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {

                        listener.onLetterChanged(letters[c]);

                        choose = c;
//                    触摸到某个字母，改变字母的颜色
                        invalidate();
                        if (popupView != null) {
                            popupView.setVisibility(View.VISIBLE);
                            if (letters[c].equals("定位")) {
                                popupView.setText("定位");
                            } else {
                                popupView.setText(letters[c]);
                            }
                        }
                    }

                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Dragging repeats the down handling, firing once for each new row entered.
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < letters.length) {

                        listener.onLetterChanged(letters[c]);

                        choose = c;
//                    触摸到某个字母，改变字母的颜色
                        invalidate();
                        if (popupView != null) {
                            popupView.setVisibility(View.VISIBLE);
                            if (letters[c].equals("定位")) {
                                popupView.setText("定位");
                            } else {
                                popupView.setText(letters[c]);
                            }
                        }
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
//                结束后字母均为原色
                choose = -1;
//                重新绘制图形
                invalidate();
                if (popupView != null) popupView.setVisibility(View.GONE);
                break;
        }
        // Every event is consumed, so this view keeps receiving the move and up events that follow
        // a down.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//        获取view的高度
        int height = getHeight();
        int width = getWidth();

        // Integer division: a height of 540 over 27 entries gives 20 px rows, and any remainder
        // stays blank at the bottom.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(normalColor);
//            设置paint的字体大小
            paint.setTextSize(textSize);
            // 开启抗锯齿
            paint.setAntiAlias(true);
            //选中的状态
            if (i == choose) {
                paint.setColor(selectedColor);
                paint.setFakeBoldText(true);
            }
//        获取每一项的字母，然后进行绘制
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of row i, so with 20 px rows, row 2 is drawn at y =
            // 60.
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(letters[i], xPos, yPos, paint);
            // reset clears color, size, anti-alias and fake bold, so the selected row's bold does
            // not carry into the next row; this is why they are set again at the top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String s);
    }


}
