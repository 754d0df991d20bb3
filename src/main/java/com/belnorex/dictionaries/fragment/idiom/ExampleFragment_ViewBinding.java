/*
 * Binds ExampleFragment's views by ID into its fields when constructed with the fragment and its
 * root view. ButterKnife throws if any required ID is absent or its view has another type, so
 * scroll_basic must be a ScrollView in the layout.
 */
package com.belnorex.dictionaries.fragment.idiom;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;


public class ExampleFragment_ViewBinding implements Unbinder {
  @UiThread
  public ExampleFragment_ViewBinding(ExampleFragment target, View source) {
    // The quoted field name is used only in the error message for a failed lookup.
    target.tv_example = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tv_example'", TextView.class);
    target.scroll_basic = Utils.findRequiredViewAsType(source, R.id.scroll_basic, "field 'scroll_basic'", ScrollView.class);
    target.tv_grammar = Utils.findRequiredViewAsType(source, R.id.tv_grammar, "field 'tv_grammar'", TextView.class);
    target.tv_none_data = Utils.findRequiredViewAsType(source, R.id.tv_none_data, "field 'tv_none_data'", TextView.class);
    TextView exampleTitle = Utils.findRequiredViewAsType(source, R.id.tv_example_title, "field 'tv_example_title'", TextView.class);
    TextView grammarTitle = Utils.findRequiredViewAsType(source, R.id.tv_grammar_title, "field 'tv_grammar_title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
