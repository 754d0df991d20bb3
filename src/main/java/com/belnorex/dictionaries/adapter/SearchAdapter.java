/*
 * Shows suggestion rows built from SearchBen beans and colours the keyword passed with them inside
 * each title. setData replaces the list and the keyword together and redraws, so the two stay
 * paired. A tap hides the keyboard, opens the detail page for the title, then records the title in
 * history with its first type.
 */
package com.belnorex.dictionaries.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.activity.SearchActivity;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.SearchBen;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想: one row per suggestion, the typed text marked in the title. A tap opens the entry's
 * detail page and saves it to the history.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchHolder> {
    public SearchActivity activity;
    public List<SearchBen.DataBean.RetArrayBean> dataList = new ArrayList<>();
    public String keyword = "";

    public SearchAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setData(ArrayList<SearchBen.DataBean.RetArrayBean> dataList, String keyword) {
        this.dataList = dataList;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchHolder(LayoutInflater.from(activity).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        SearchBen.DataBean.RetArrayBean item = dataList.get(position);
        String title = item.getTitle();
        SpannableString text = new SpannableString(title);
        // Only the first match is coloured: for the title 一心一意 and the keyword 一, start is 0 and
        // only the first character changes colour.
        int start = title.indexOf(keyword);
        // indexOf of an empty keyword returns 0, so the length check stops an empty keyword from
        // adding a zero-width span; titles without the keyword stay plain.
        if (start >= 0 && keyword.length() > 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.main_color)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvTitle.setText(text);
        holder.itemView.setOnClickListener(v -> {
            // The keyboard is closed before the detail page opens over this screen.
            activity.hideKeyboard();
            DetailsActivity.startWordDetail(activity, title);
            // The list only holds entries whose first type is "term" or "idiom".
            DBUtils.saveHistorySQL(title, item.getType().get(0));
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class SearchHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public SearchHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
