/*
 * Handles a tap on a child row in the category list. It marks only that child as selected across
 * all sections and pushes the changed list back into the adapter. Then, unless the tap comes too
 * soon after the last, it resets the owning TypeFragment to page 1 and loads entries for the
 * tapped text. The adapter's listener must be a TypeCategoryListener, because it is cast to reach
 * the fragment.
 */
package app.ui.type;

import android.view.View;
import android.widget.TextView;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;
import com.qmuiteam.qmui.widget.section.QMUISection;

import app.base.BaseFragment;
import app.bean.TypeChild;
import app.bean.TypeGroup;
import app.ui.listener.tab.TypeCategoryListener;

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
        TextView textView = (TextView) v;
        // groupPosition holds the adapter position from onBindSectionItem, and getSectionIndex
        // maps it to a section. Example: tapping child 2 of section 1 sets selected only on
        // items.get(1).getItemAt(2) and clears every other child, folded sections included.
        for (int i = 0; i < owner.items.size(); i++) {
            QMUISection<TypeGroup, TypeChild> item = owner.items.get(i);
            for (int j = 0; j < item.getItemCount(); j++) {
                if (owner.getSectionIndex(groupPosition) == i && j == childPosition) {
                    owner.items.get(i).getItemAt(j).selected = true;
                } else {
                    owner.items.get(i).getItemAt(j).selected = false;
                }
            }
        }
        // The selection is pushed through setData and then a full notifyDataSetChanged so every
        // row rebinds its selected state.
        owner.setData(owner.items, true);
        owner.notifyDataSetChanged();
        ExpandableTypeAdapter.GroupClickListener listener = owner.listener;
        String text = textView.getText().toString();
        TypeCategoryListener categoryListener = (TypeCategoryListener) listener;
        // The fast-click check comes after the selection update, so a quick second tap still moves
        // the highlight but starts no load.
        if (!BaseFragment.isFastClick()) {
            TypeFragment fragment = categoryListener.fragment;
            fragment.currentType = text;
            fragment.page = 1;
            fragment.firstLoad = true;
            fragment.loadIdioms(fragment.currentType, "" + categoryListener.fragment.page);
        }
    }
}
