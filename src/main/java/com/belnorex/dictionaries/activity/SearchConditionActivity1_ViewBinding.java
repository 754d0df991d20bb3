/*
 * Binds five views of the layout to SearchConditionActivity1's fields by id: the title, the group
 * list, the item grid, the subtitle and the outer layout. Each lookup is required, so a layout
 * that lacks one of these ids, or holds a view of another type there, fails at bind time. unbind
 * does nothing, so the fields keep their views.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

public class SearchConditionActivity1_ViewBinding implements Unbinder {
  @UiThread
  public SearchConditionActivity1_ViewBinding(SearchConditionActivity1 target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MyTextViewBold.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvList1 = Utils.findRequiredViewAsType(source, R.id.rv_list_1, "field 'rvList1'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title1, "field 'subTitle'", TextView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
  }


  @Override
  public void unbind() {
  }
}
