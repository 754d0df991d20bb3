/*
 * Binds BasicFragment's views: the constructor looks up each view in the inflated layout by ID and
 * stores it in the fragment's matching field, so those fields cannot be private. Each lookup is
 * required, so ButterKnife throws if an ID is absent or its view has another type.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;


public class BasicFragment_ViewBinding implements Unbinder {
  @UiThread
  public BasicFragment_ViewBinding(BasicFragment target, View source) {
    // The quoted field name is used only in the error message ButterKnife builds when a lookup
    // fails.
    target.tv_interpretation = Utils.findRequiredViewAsType(source, R.id.tv_interpretation, "field 'tv_interpretation'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    target.img_interpretation_pop = Utils.findRequiredViewAsType(source, R.id.img_interpretation_pop, "field 'img_interpretation_pop'", ImageView.class);
    target.img_explain_pop = Utils.findRequiredViewAsType(source, R.id.img_explain_pop, "field 'img_explain_pop'", ImageView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    TextView interpretationTitle = Utils.findRequiredViewAsType(source, R.id.tv_interpretation_tile, "field 'tv_interpretation_tile'", TextView.class);
    TextView explainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tv_explain_title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
