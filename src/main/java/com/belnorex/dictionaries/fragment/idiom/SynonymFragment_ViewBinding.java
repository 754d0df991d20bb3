package com.belnorex.dictionaries.fragment.idiom;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;

import g.b.c_2;

/**
 * Fills SynonymFragment's bound fields by view id. The class passed for each must match the field
 * type, such as NestedScrollView for scroll_basic.
 */
public class SynonymFragment_ViewBinding implements Unbinder {
  @UiThread
  public SynonymFragment_ViewBinding(SynonymFragment target, View source) {
    target.gv_synonym = c_2.b(source, R.id.gv_synonym, "field 'gv_synonym'", GridView.class);
    target.gv_antonym = c_2.b(source, R.id.gv_antonym, "field 'gv_antonym'", GridView.class);
    target.none_data = c_2.b(source, R.id.tv_none_data, "field 'none_data'", TextView.class);
    target.scroll_basic = c_2.b(source, R.id.scroll_basic, "field 'scroll_basic'", NestedScrollView.class);
    target.tv_none_synonym = c_2.b(source, R.id.tv_none_synonym, "field 'tv_none_synonym'", TextView.class);
    target.tv_none_antonym = c_2.b(source, R.id.tv_none_antonym, "field 'tv_none_antonym'", TextView.class);
    TextView antonymTitle = c_2.b(source, R.id.tv_antonym_title, "field 'tv_antonym_title'", TextView.class);
    TextView synonymTitle = c_2.b(source, R.id.tv_synonym_title, "field 'tv_synonym_title'", TextView.class);
  }
}
