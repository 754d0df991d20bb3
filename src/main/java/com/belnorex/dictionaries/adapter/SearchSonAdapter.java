/*
 * Binds each SBean to a row, with its heading p as the title and its w list as tappable tags
 * inflated from item_gridview_lishi. The owner sets type before binding. A tag tap hands either
 * the full tag text or its first character to OnSonItemListener.openDetail.
 */
package com.belnorex.dictionaries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.bean.SBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Right pane of the older lookup screen: one row per heading with its characters as tags. For
 * pinyin (type 123) an entry is the character; otherwise it is the character followed by its
 * pinyin ("丁dīng"), and a tap opens only the character.
 */
public class SearchSonAdapter extends RecyclerView.Adapter<SearchSonAdapter.SonHolder> {
    public Context context;
    public OnSonItemListener listener;
    public List<SBean> dataList = new ArrayList<>();
    /**
     * Defaults to 0, so until it is set to 123 every tap is cut to the first character.
     */
    public int type;

    public SearchSonAdapter(Context context, OnSonItemListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SonHolder(LayoutInflater.from(context).inflate(R.layout.item_search_son, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SonHolder holder, int position) {
        SBean item = dataList.get(position);
        holder.tvTitle.setText(item.getP());
        // The tag adapter and the click handler both read the same w list of this SBean, so tag
        // index i maps straight to item.getW().get(i).
        holder.flWords.setAdapter(new TagAdapter<String>(item.getW()) {
            @Override
            public View getView(FlowLayout parent, int i, String word) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_gridview_lishi, parent, false);
                ((TextView) view.findViewById(R.id.tv_item)).setText(word);
                return view;
            }
        });
        holder.flWords.setOnTagClickListener((view, i, parent) -> {
            String word = item.getW().get(i);
            // Example: for the tag "丁dīng" with any type but 123, substring(0, 1) sends "丁". With
            // type 123 the whole tag text is sent.
            listener.openDetail(type == 123 ? word : word.substring(0, 1));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnSonItemListener {
        /**
         * title is the text of the page to open: a whole tag or its first character.
         */
        void openDetail(String title);
    }

    public static class SonHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TagFlowLayout flWords;

        public SonHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            flWords = itemView.findViewById(R.id.fl_words);
        }
    }
}
