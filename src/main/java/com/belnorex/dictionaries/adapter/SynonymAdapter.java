/*
 * Renders grouped near-synonyms and antonyms. data holds one SpellModel list per group, and word
 * is the looked-up term used in every row title. Each row takes its title from the first model's
 * title flag and its tags from each model's content. A tag tap opens that word through
 * DetailsActivity.startWordDetail.
 */
package com.belnorex.dictionaries.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.Details2Activity;
import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.textutils.MyTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 近反义词: one row per group, titled by its SpellModel title ("0" synonyms, "1" antonyms), with
 * the group's words as tags; a tap on a word opens its detail page.
 */
public class SynonymAdapter extends RecyclerView.Adapter<SynonymAdapter.GroupHolder> {
    public Details2Activity activity;
    public List<List<SpellModel>> data = new ArrayList<>();
    /**
     * Set this before binding; it is the prefix of every row title.
     */
    public String word;

    public SynonymAdapter(Details2Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(activity).inflate(R.layout.item_synonym, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        List<SpellModel> group = data.get(position);
        // Only the first model's title is checked, so each group must hold at least one model.
        // Example: word "高" with title "0" gives "高的近义词", and any other title gives "高的反义词".
        holder.tvTitle.setText(word + ("0".equals(group.get(0).title) ? "的近义词" : "的反义词"));
        // Inside getView, position is the tag index and shadows the row position of
        // onBindViewHolder.
        holder.flowLayout.setAdapter(new TagAdapter<SpellModel>(group) {
            @Override
            public View getView(FlowLayout parent, int position, SpellModel model) {
                View tag = LayoutInflater.from(activity).inflate(R.layout.item_gridview_lishi, parent, false);
                MyTextView textView = tag.findViewById(R.id.tv_item);
                textView.setText(model.content);
                return tag;
            }
        });
        holder.flowLayout.setOnTagClickListener((view, index, parent) -> {
            // The tapped model's content is the word opened, with this Details2Activity as the
            // starting context.
            DetailsActivity.startWordDetail(activity, group.get(index).content);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TagFlowLayout flowLayout;

        public GroupHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            flowLayout = itemView.findViewById(R.id.id_flowlayout);
        }
    }
}
