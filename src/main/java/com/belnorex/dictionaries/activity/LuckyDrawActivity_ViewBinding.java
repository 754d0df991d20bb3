package com.belnorex.dictionaries.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.idiom.dictionary.app.R;

import binding.support.ViewFinder;

/**
 * Binds rv_draw. The layout must contain it as a RecyclerView.
 */
public class LuckyDrawActivity_ViewBinding implements Unbinder {


    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target, View source) {
        target.rv_draw = ViewFinder.findViewAs(source, R.id.rv_draw, "field 'rv_draw'", RecyclerView.class);
    }


}
