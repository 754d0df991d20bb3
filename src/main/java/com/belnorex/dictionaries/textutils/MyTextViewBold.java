/*
 * A text view that, from each of its three constructors, sets the bold typeface held in App and
 * removes the font's extra top and bottom padding.
 */
package com.belnorex.dictionaries.textutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnorex.dictionaries.base.App;

public class MyTextViewBold extends AppCompatTextView {
    public MyTextViewBold(Context context) {
        super(context);
        applyFont();
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MyTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    /**
     * Runs after the superclass constructor has applied the layout attributes, so it overrides any
     * typeface set there.
     */
    public final void applyFont() {
        setTypeface(App.boldTypeface);
        setIncludeFontPadding(false);
    }
}
