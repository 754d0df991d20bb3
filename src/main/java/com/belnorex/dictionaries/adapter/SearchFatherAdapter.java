/*
 * Drives the grouped index list. dataList holds the groups plus a trailing "123" footer, type
 * picks the text size and indent, and contentHeight sizes the footer. A tap on a group label
 * rewrites the isSelect flags in dataList and reports the tapped and previously selected positions
 * to OnGroupListener; the adapter does not refresh those rows itself. A tap on a sub-group tag
 * marks only that DBean, rebinds the row and passes the sub-group's SBean list to
 * onChildrenLoaded.
 */
package com.belnorex.dictionaries.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.bean.DBean;
import com.belnorex.dictionaries.bean.PinYinSql;
import com.belnorex.dictionaries.bean.SBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import support.utils.DensityUtils;

/**
 * Left pane of the pinyin / radical lookup: one row per group (its label, and its sub-groups while
 * the group is selected). The last entry, labelled "123", is an empty footer of contentHeight so
 * the last group can still scroll to the top. Header rows look like the sticky header above them.
 */
public class SearchFatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnGroupListener listener;
    /**
     * 123 selects the pinyin look: 18sp text and 20dp left padding. Any other value gives 16sp and
     * 15dp.
     */
    public int type;
    public List<PinYinSql> dataList = new ArrayList<>();
    /**
     * Pixel height of the footer row. A negative value is clamped to 0 on bind.
     */
    public int contentHeight;

    public SearchFatherAdapter(Context context, OnGroupListener listener, int type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // Chosen by label, not position: any entry labelled "123" gets view type 1 and renders as
        // the blank footer.
        return "123".equals(dataList.get(position).getL()) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View footer = new View(context);
            // Starts at height 0, and only onBindViewHolder gives it its real height, so a new
            // contentHeight shows once the footer is rebound.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_search_father, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof GroupHolder)) {
            // Footer rows carry no data; only their height is set, so a contentHeight of -20
            // becomes 0.
            viewHolder.itemView.getLayoutParams().height = Math.max(0, contentHeight);
            return;
        }
        GroupHolder holder = (GroupHolder) viewHolder;
        PinYinSql group = dataList.get(position);
        holder.tvGroup.setText(group.getL());
        holder.tvGroup.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 123 ? 18 : 16);
        holder.tvGroup.setPadding(DensityUtils.dp2px(type == 123 ? 20 : 15), 0, DensityUtils.dp2px(10), 0);
        // Face and selected state both follow isSelect, so they change only when the row is
        // rebound.
        holder.tvGroup.setTypeface(group.isSelect ? App.boldTypeface : App.regularTypeface);
        holder.tvGroup.setSelected(group.isSelect);
        // Same toggle as the sticky header: a selected group closes, another one becomes the only
        // selected group.
        holder.tvGroup.setOnClickListener(v -> {
            // Read at tap time, because the row may have moved since it was bound.
            int pos = holder.getAdapterPosition();
            // Stays 0 when the tapped group is closing or when no group was open.
            int lastSelected = 0;
            if (group.isSelect) {
                group.isSelect = false;
            } else {
                // Clears every flag, the tapped group's included, and records the last index found
                // selected. The tapped group is set afterwards, so exactly one group ends up
                // selected.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelect) {
                        lastSelected = i;
                    }
                    dataList.get(i).setSelect(false);
                }
                group.setSelect(true);
            }
            // Nothing here calls notify, so rows pos and lastSelected redraw only when the
            // listener refreshes them.
            listener.onGroupSelected(pos, lastSelected);
        });

        List<DBean> children = group.getD();
        // Sub-groups show only under the open group; GONE makes a closed row take no space for
        // them.
        holder.flChildren.setVisibility(group.isSelect ? View.VISIBLE : View.GONE);
        // A new TagAdapter on every bind rebuilds the tags from the current DBean flags.
        holder.flChildren.setAdapter(new TagAdapter<DBean>(children) {
            @Override
            public View getView(FlowLayout parent, int i, DBean dBean) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_lishi, parent, false);
                TextView textView = view.findViewById(R.id.tv_item);
                textView.setText(dBean.getP());
                textView.setTextColor(ContextCompat.getColor(context, dBean.isSelect ? R.color.main_color : R.color.text_main));
                textView.setTypeface(dBean.isSelect ? App.boldTypeface : App.regularTypeface);
                return view;
            }
        });
        // Single choice within the group. Every DBean is cleared and the tapped one set.
        // notifyItemChanged then rebinds this row so a fresh TagAdapter recolours the tags, and
        // the tapped sub-group's SBean list goes to the listener.
        holder.flChildren.setOnTagClickListener((view, i, parent) -> {
            for (DBean dBean : children) {
                dBean.setSelect(false);
            }
            children.get(i).setSelect(true);
            notifyItemChanged(holder.getAdapterPosition());
            listener.onChildrenLoaded(holder.getAdapterPosition(), children.get(i).getS());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnGroupListener {
        /**
         * position is the tapped row; lastSelected is the row that was open before, or 0.
         */
        void onGroupSelected(int position, int lastSelected);

        /**
         * children are the SBean entries of the tapped sub-group.
         */
        void onChildrenLoaded(int position, List<SBean> children);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public TextView tvGroup;
        public TagFlowLayout flChildren;

        public GroupHolder(View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tv_group);
            flChildren = itemView.findViewById(R.id.fl_children);
        }
    }
}
