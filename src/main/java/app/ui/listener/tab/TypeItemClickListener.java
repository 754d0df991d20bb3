/*
 * TypeAdapter listener that holds the type fragment and declares no methods of its own.
 */
package app.ui.listener.tab;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import app.ui.type.TypeAdapter;

/**
 * 类型分类页成语列表适配器的监听器。
 */
public class TypeItemClickListener implements TypeAdapter.TypeListener {
    public final TypeFragment fragment;

    public TypeItemClickListener(TypeFragment fragment) {
        this.fragment = fragment;
    }
}
