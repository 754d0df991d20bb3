/*
 * Group click listener for ExpandableTypeAdapter that holds the type fragment and declares no
 * methods of its own.
 */
package app.ui.listener.tab;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import app.ui.type.ExpandableTypeAdapter;

/**
 * 类型分类页分组适配器的监听器。
 */
public class TypeCategoryListener implements ExpandableTypeAdapter.GroupClickListener {
    public final TypeFragment fragment;

    public TypeCategoryListener(TypeFragment fragment) {
        this.fragment = fragment;
    }
}
