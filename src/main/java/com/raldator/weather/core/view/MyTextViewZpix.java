/*
 * A text view that turns off font padding in every constructor, so its text has none of the extra
 * space above and below that font metrics add.
 */
package com.raldator.weather.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 去除上下边距
 */
public class MyTextViewZpix extends AppCompatTextView {

    public MyTextViewZpix(Context context) {
        super(context);
        disableFontPadding();
    }

    public MyTextViewZpix(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableFontPadding();
    }

    public MyTextViewZpix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableFontPadding();
    }

    /**
     * Final, so no subclass can override it while the constructors call it.
     */
    public final void disableFontPadding() {
        this.setIncludeFontPadding(false);
    }
}
