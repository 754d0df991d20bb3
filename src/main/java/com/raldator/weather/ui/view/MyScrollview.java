/*
 * A horizontal scroll view that takes over a touch gesture as soon as the finger moves, so
 * children keep only touches without movement. It logs every dispatch and intercept call, and down
 * and up events still go through the base class's intercept logic.
 */
package com.raldator.weather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyScrollview extends HorizontalScrollView {

    public MyScrollview(Context context) {
        super(context);
        Log.e("MyScrollview","MyScrollview: 2");
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e("MyScrollview","MyScrollview: 2");
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("MyScrollview","dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("MyScrollview","onInterceptTouchEvent");
        boolean intercept = false;
        int action = ev.getAction();
        // getAction() is not masked, so cancel and multi-pointer actions fall to the default and
        // return false. A move returns true, so a child that got the down receives a cancel and
        // this view scrolls instead.
        switch (action) {
            case MotionEvent.ACTION_DOWN: // 手指按下屏幕
                intercept =  super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                intercept = true;
                break;
            case MotionEvent.ACTION_UP:
                intercept = super.onInterceptTouchEvent(ev);
                break;
        }

        return intercept;
    }


}
