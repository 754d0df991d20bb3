// Stands in for com.hyman:flowlayout-lib's TagAdapter (package com.zhy.view.flowlayout), which no
// registry serves: the data of a TagFlowLayout and the view made for each item.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    /** The layout showing this adapter, told when the data changes. */
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags from the current data. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.fillTags();
        }
    }
}
