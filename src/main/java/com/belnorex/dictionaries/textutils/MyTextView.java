package com.belnorex.dictionaries.textutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnorex.dictionaries.base.App;

/**
 * Text view of the history tags that sets App.regularTypeface after the superclass has read the
 * XML attributes, overriding any XML font. Font padding is turned off.
 */
public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public final void applyFont() {
        setTypeface(App.regularTypeface);
        setIncludeFontPadding(false);
    }
}
