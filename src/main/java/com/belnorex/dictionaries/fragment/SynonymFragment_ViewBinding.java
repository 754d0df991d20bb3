/*
 * Binds SynonymFragment's empty text and list. Here R is the ad library's class, so rv_list and
 * scroll are named through the app's R explicitly.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bfy.adlibrary.R;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

public class SynonymFragment_ViewBinding implements Unbinder {
    @UiThread
    public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", MyTextViewRegular.class);
        target.rvList = Utils.findRequiredViewAsType(source, com.os5a.no72m.cl7.R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The scroll view is looked up without being stored in the fragment, yet the lookup still
        // throws if the layout lacks it.
        ScrollView scroll = Utils.findRequiredViewAsType(source, com.os5a.no72m.cl7.R.id.scroll, "field 'scroll'", ScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
