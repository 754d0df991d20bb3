/*
 * Lists collected entries and tracks at most one row whose delete button is shown, by its index in
 * openPosition, with -1 for none. A long press sets that index and redraws. A tap on any row while
 * one is open only closes it; otherwise the tap opens the entry's page. Deleting toggles the entry
 * in the database and posts a type 2 event, leaving the reload to whoever handles it, and a later
 * setData clears the open row.
 */
package com.belnorex.dictionaries.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.CollectActivity;
import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.bean.CollectSql;
import com.belnorex.dictionaries.bean.DBUtils;

import app.ad.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏列表: a tap opens the entry's detail page; a long press shows the row's delete button,
 * which a tap outside the rows hides again.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectHolder> {
    public CollectActivity activity;
    public List<CollectSql> data = new ArrayList<>();
    public Listener listener;
    public int openPosition = -1;

    public CollectAdapter(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the caller's list and forgets any open row, but posts no change itself, so the rows
     * redraw only when the list is next refreshed.
     */
    public void setData(List<CollectSql> data) {
        this.data = data;
        openPosition = -1;
    }

    /**
     * Does nothing when no row is open, so a tap outside the rows costs no redraw.
     */
    public void onOutsideClick() {
        if (openPosition != -1) {
            openPosition = -1;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public CollectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CollectHolder(LayoutInflater.from(activity).inflate(R.layout.item_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CollectHolder holder, int position) {
        CollectSql item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        // With openPosition at -1, every delete button is hidden; after a long press on row 3,
        // only row 3 shows it.
        holder.tvDelete.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The first tap after a long press only closes the button and does not navigate.
            if (openPosition != -1) {
                onOutsideClick();
                return;
            }
            DetailsActivity.startWordDetail(activity, item.getTitle());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // The index is taken at press time, and a new long press moves the button to that row,
            // since a single index holds it.
            openPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
            return true;
        });
        holder.tvDelete.setOnClickListener(v -> {
            // Saving a collected entry again removes it; type 2 makes the page reload its list.
            DBUtils.toggleCollectSQL(item.getTitle(), item.getType());
            EventBus.getDefault().post(new MessageEvent(2));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface Listener {
    }

    public static class CollectHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDelete;

        public CollectHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
