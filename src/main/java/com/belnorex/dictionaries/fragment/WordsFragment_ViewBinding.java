/*
 * Binds the grid and the empty text for WordsFragment. The empty text's id comes from the ad
 * library's R, and if either view is missing or of another type, binding throws.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class WordsFragment_ViewBinding implements Unbinder {
    @UiThread
    public WordsFragment_ViewBinding(WordsFragment target, View source) {
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
