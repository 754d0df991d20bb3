// Stands in for com.hyman:flowlayout-lib's TagFlowLayout (package com.zhy.view.flowlayout), which no
// registry serves: a FlowLayout whose tags come from a TagAdapter and report taps to an
// OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.layout = null;
        }
        this.adapter = adapter;
        adapter.layout = this;
        fillTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    void fillTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = createTag(adapter, i);
            int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            // The stub adds each adapter view straight to the layout and keeps no selection,
            // unlike the library's TagFlowLayout, which wraps each in a checkable TagView and
            // toggles its selection on tap.
            addView(tag);
        }
    }

    private <T> View createTag(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
