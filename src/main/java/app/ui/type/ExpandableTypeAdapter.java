/*
 * Sticky-section adapter for a two-level category list, with TypeGroup headers over TypeChild
 * rows. Header taps go to SelectItemListener, which toggles folding, and child taps go to
 * ChildClickListener, which moves the selection and loads data. Both reach back into items,
 * getSectionIndex and setData on this adapter. The listener field is only carried so
 * ChildClickListener can cast it to its concrete type.
 */
package app.ui.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.os5a.no72m.cl7.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;

import app.bean.TypeChild;
import app.bean.TypeGroup;

import java.util.List;

/**
 * Click listeners change items in place and pass it back through setData(items, true), so that
 * list must be the one this adapter shows.
 */
public class ExpandableTypeAdapter extends QMUIDefaultStickySectionAdapter<TypeGroup, TypeChild> {

    public Context context;
    public List<QMUISection<TypeGroup, TypeChild>> items;
    /**
     * GroupClickListener declares no methods, so callers must cast it to use it, as
     * ChildClickListener does with TypeCategoryListener.
     */
    public GroupClickListener listener;

    public ExpandableTypeAdapter(Context context, List<QMUISection<TypeGroup, TypeChild>> items, GroupClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionHeaderViewHolder(@NonNull ViewGroup viewGroup) {
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_type_header, viewGroup, false));
    }

    @NonNull
    @Override
    protected QMUIStickySectionAdapter.ViewHolder onCreateSectionItemViewHolder(@NonNull ViewGroup viewGroup) {
        return new ChildHolder(LayoutInflater.from(context).inflate(R.layout.item_type_child, viewGroup, false));
    }

    /**
     * The listeners go on the TextViews: the adapter sets its own listener on each row's itemView
     * after these bind methods return.
     */
    @Override
    protected void onBindSectionHeader(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<TypeGroup, TypeChild> section) {
        GroupHolder groupHolder = (GroupHolder) holder;
        groupHolder.textView.setText(section.getHeader().text);
        // A new listener is made on each bind and keeps the holder. SelectItemListener reads the
        // holder's adapter position at click time, so a recycled header resolves to its current
        // section.
        groupHolder.textView.setOnClickListener(new SelectItemListener(this, holder, section));
    }

    @Override
    protected void onBindSectionItem(QMUIStickySectionAdapter.ViewHolder holder, int position, QMUISection<TypeGroup, TypeChild> section, int itemIndex) {
        ChildHolder childHolder = (ChildHolder) holder;
        TypeChild child = section.getItemAt(itemIndex);
        childHolder.textView.setText(child.text);
        // Selected state comes from the model on every bind, so it follows the item when rows are
        // recycled or rebound after a selection change.
        childHolder.textView.setSelected(child.selected);
        // position here is the adapter position, passed on as groupPosition; ChildClickListener
        // turns it back into a section index with getSectionIndex.
        childHolder.textView.setOnClickListener(new ChildClickListener(this, position, itemIndex));
    }

    public static class ChildHolder extends QMUIStickySectionAdapter.ViewHolder {
        public TextView textView;

        public ChildHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_type_item);
        }
    }

    public static class GroupHolder extends QMUIStickySectionAdapter.ViewHolder {
        public TextView textView;

        public GroupHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_type_header);
        }
    }
    /**
     * Empty marker type with no methods.
     */
    public interface GroupClickListener {
    }

}
