/*
 * Binds SearchConditionActivity's views by id: the same five as in SearchConditionActivity1's
 * binding, plus a ScrollView put into its scroll field. Every lookup is required, so a missing id
 * or a view of another type fails when binding. unbind clears nothing, so the fields keep their
 * views after it is called.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

public class SearchConditionActivity_ViewBinding implements Unbinder {
  @UiThread
  public SearchConditionActivity_ViewBinding(SearchConditionActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MyTextViewBold.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list_1, "field 'rvList1'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title1, "field 'subTitle'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }


  @Override
  public void unbind() {
  }
}
