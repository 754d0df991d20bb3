/*
 * Looks up TypeFragment's section list, idiom grid and refresh layout, and also checks that
 * tv_type_title exists as a TextView. A missing id, or one of the wrong type, throws while
 * binding. No click listeners are attached here, because the back button is wired through
 * bindClicks in initView.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TypeFragment_ViewBinding implements Unbinder {
  @UiThread
  public TypeFragment_ViewBinding(TypeFragment target, View source) {
    target.mSectionLayout = Utils.findRequiredViewAsType(source, R.id.ql_left, "field 'mSectionLayout'", QMUIStickySectionLayout.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'mRecyclerViewRight'", RecyclerView.class);
    TextView typeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    // The refresh layout is stored under the RefreshLayout interface type, which matches the
    // field's declared type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {}
}
