package app.ui.type;

import android.view.View;

import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import app.base.BaseFragment;

/**
 * Group click: toggles the fold of the tapped group and folds every other group, then refreshes
 * through the adapter's diff.
 */
public class SelectItemListener implements View.OnClickListener {
    public final ExpandableTypeAdapter owner;
    public final QMUIStickySectionAdapter.ViewHolder viewHolder;
    public final QMUISection item;

    public SelectItemListener(ExpandableTypeAdapter owner, QMUIStickySectionAdapter.ViewHolder viewHolder, QMUISection item) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        for (int i = 0; i < owner.items.size(); ++i) {
            if (i == owner.getSectionIndex(viewHolder.getAdapterPosition())) {

                owner.items.get(i).setFold(!owner.items.get(i).isFold());
            } else {
                owner.items.get(i).setFold(true);
            }
        }
        // 通过DiffUtil计算新旧列表差异并刷新
        owner.setData(owner.items, true);
        // Does nothing while the adapter is not attached to its section layout.
        owner.scrollToSectionHeader(item, true);
    }
}
