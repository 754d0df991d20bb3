/*
 * A grid view that ignores the height limit from its parent and measures itself tall enough to
 * hold all of its rows.
 */
package com.belnorex.dictionaries.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size is shifted right by two because a measure spec keeps its mode in the top two bits,
     * which leaves 30 bits for the size. The width spec is passed on unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out.
        int expandSpec=View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >>2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
