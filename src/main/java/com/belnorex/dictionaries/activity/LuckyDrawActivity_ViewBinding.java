/*
 * Binds LuckyDrawActivity's rv_draw RecyclerView from the source view by id. The lookup is
 * required, so a missing or mismatched view fails binding, and unbind does nothing.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idiom.dictionary.app.R;


public class LuckyDrawActivity_ViewBinding implements Unbinder {


    @UiThread
    public LuckyDrawActivity_ViewBinding(LuckyDrawActivity target, View source) {
        target.rv_draw = Utils.findRequiredViewAsType(source, R.id.rv_draw, "field 'rv_draw'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
