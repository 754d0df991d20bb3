/*
 * Binds a list of SBean rows to a RecyclerView whose view type is each bean's own type: type 1
 * inflates a heading layout and every other type inflates a cell layout. Headings only set their
 * title from getP(). Cells set the character and getP(), and a tap passes getContent() to the
 * OnWordClickListener. setData swaps in the caller's list and redraws everything, so that list
 * should not change afterwards unless the adapter is told.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.SBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand grid of the pinyin / radical lookup. Rows of type 1 are headings showing p across the
 * whole row; rows of type 4 are cells showing a character over its pinyin, and a tap opens it.
 */
public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.ChildHolder> {
    public Context context;
    public OnWordClickListener listener;
    public List<SBean> dataList = new ArrayList<>();
    public int type;

    public ChildAdapter(Context context, OnWordClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row because the whole
     * content may differ.
     */
    public void setData(List<SBean> dataList, int type) {
        this.dataList = dataList;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type doubles as the view type, so headings and cells are recycled apart and
        // never share a holder.
        return dataList.get(position).getType();
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the cell layout, not just type 4.
        int layout = viewType == 1 ? R.layout.item_child_header : R.layout.item_child_word;
        return new ChildHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, int position) {
        SBean item = dataList.get(position);
        // A heading returns before any click listener is set, so only cells open a character.
        if (item.getType() == 1) {
            holder.tvTitle.setText(item.getP());
            return;
        }
        holder.tvContent.setText(item.getContent());
        holder.tvPinyin.setText(item.getP());
        // The listener captures this bind's item, so a recycled cell is rewired to its new
        // character on each bind.
        holder.itemView.setOnClickListener(v -> listener.onWordClick(item.getContent()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnWordClickListener {
        void onWordClick(String content);
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvPinyin;

        /**
         * All three ids are looked up in either layout, and the ones missing from the inflated
         * layout stay null; this is why headings touch only tvTitle and cells only the other two.
         */
        public ChildHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPinyin = itemView.findViewById(R.id.tv_pinyin);
        }
    }
}
