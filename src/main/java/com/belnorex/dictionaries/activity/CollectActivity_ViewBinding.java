/*
 * Binds CollectActivity's clear button, list, empty text and outer frame by id into the activity's
 * public fields. unbind releases nothing.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;


public class CollectActivity_ViewBinding implements Unbinder {

    @UiThread
    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // tv_empty is resolved through com.bfy.adlibrary.R, so the layout must contain a view with
        // that library's id.
        target.empty = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_empty, "field 'empty'", TextView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
