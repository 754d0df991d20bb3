/*
 * Shows the content of each SpellModel as one text row. The owner fills the public data list and
 * must notify the adapter after changing it, since nothing here does.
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
import com.belnorex.dictionaries.bean.SpellModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 造句列表: one row per example sentence (SpellModel content).
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.SentenceHolder> {
    public Context context;
    /**
     * Only content is read; the title and html of each SpellModel are not used here.
     */
    public List<SpellModel> data = new ArrayList<>();

    public SentenceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SentenceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SentenceHolder(LayoutInflater.from(context).inflate(R.layout.item_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SentenceHolder holder, int position) {
        // item_sentence must contain tv_content. The holder looks it up once per inflated view and
        // reuses it on every bind.
        holder.tvContent.setText(data.get(position).content);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SentenceHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;

        public SentenceHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
