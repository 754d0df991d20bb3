/*
 * Binds SynonymFragment's views by ID into its fields when constructed with the fragment and its
 * root view. ButterKnife throws if a required ID is missing or its view has another type. No click
 * listeners are set here, because the fragment sets the grids' item listeners itself in initView.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;


public class SynonymFragment_ViewBinding implements Unbinder {
  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    target.gv_synonym = Utils.findRequiredViewAsType(source, R.id.gv_synonym, "field 'gv_synonym'", GridView.class);
    target.gv_antonym = Utils.findRequiredViewAsType(source, R.id.gv_antonym, "field 'gv_antonym'", GridView.class);
    target.none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    // This cast is to NestedScrollView, so the layout's scroll_basic must be that type, unlike the
    // ScrollView the other idiom fragments expect.
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", NestedScrollView.class);
    target.tv_none_synonym = Utils.findRequiredViewAsType(source, R.id.tv_none_synonym, "field 'tv_none_synonym'", TextView.class);
    target.tv_none_antonym = Utils.findRequiredViewAsType(source, R.id.tv_none_antonym, "field 'tv_none_antonym'", TextView.class);
    TextView antonymTitle = Utils.findRequiredViewAsType(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
    TextView synonymTitle = Utils.findRequiredViewAsType(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
