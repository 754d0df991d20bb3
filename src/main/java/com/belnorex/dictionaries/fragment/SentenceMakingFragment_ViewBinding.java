/*
 * Looks up the list and the empty-state text for SentenceMakingFragment; the empty text uses the
 * ad library's tv_empty id, and a missing or mistyped view throws during binding.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class SentenceMakingFragment_ViewBinding implements Unbinder {
    @UiThread
    public SentenceMakingFragment_ViewBinding(SentenceMakingFragment target, View source) {
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, com.bfy.adlibrary.R.id.tv_empty, "field 'empty'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
