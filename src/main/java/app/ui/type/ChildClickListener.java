package app.ui.type;

import android.view.View;
import android.widget.TextView;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;

import app.base.BaseFragment;
import app.bean.TypeChild;
import app.bean.TypeGroup;
import app.ui.listener.tab.TypeCategoryListener;
import h.o.a.f.b.b;

/**
 * Child click: leaves exactly one child selected across all groups, then reloads the fragment for
 * that child's text.
 */
public class ChildClickListener implements View.OnClickListener {
    public final ExpandableTypeAdapter owner;
    public final int groupPosition;
    public final int childPosition;

    public ChildClickListener(ExpandableTypeAdapter owner, int groupPosition, int childPosition) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // The clicked view itself must be a TextView; its text becomes the category name.
        TextView textView = (TextView) v;
        for (int i = 0; i < owner.items.size(); i++) {
            b<TypeGroup, TypeChild> item = owner.items.get(i);
            for (int j = 0; j < item.a(); j++) {
                // Children in every group are cleared, so a selection in another group is dropped.
                if (owner.c(groupPosition) == i && j == childPosition) {
                    owner.items.get(i).a(j).b = true;
                } else {
                    owner.items.get(i).a(j).b = false;
                }
            }
        }
    owner.a(owner.items, true);
        // Full refresh, because flags can change in any group.
        owner.notifyDataSetChanged();
        ExpandableTypeAdapter.GroupClickListener listener = owner.listener;
        String text = textView.getText().toString();
        TypeCategoryListener categoryListener = (TypeCategoryListener) listener;
        // Only the reload is throttled; the selection update above always runs.
        if (!BaseFragment.isFastClick()) {
            TypeFragment fragment = categoryListener.fragment;
            fragment.typeName = text;
            // Restarts at page 1 as a refresh, so the new category's results replace the old ones.
            fragment.page = 1;
            fragment.isRefresh = true;
            fragment.isLoadMore = false;
            fragment.loadData(fragment.typeName, "" + categoryListener.fragment.page);
        }
    }
}
