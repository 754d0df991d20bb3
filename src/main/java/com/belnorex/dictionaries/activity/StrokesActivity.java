package com.belnorex.dictionaries.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.bean.BiHuaBen;

import app.ad.AdUtils;
import app.base.BaseActivity;
import app.idiom.callbacks.StrokeListTypeToken;
import app.idiom.callbacks.StrokesScrollListener;
import app.idiom.callbacks.StrokesSnapScroller;
import app.idiom.callbacks.StrokesTopScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔画查询: the stroke-count groups of bihua.json on the left, with a sticky header for the group
 * at the top; the characters of the selected group as a 4-column grid on the right. A character
 * opens its page.
 */
public class StrokesActivity extends BaseActivity {
    public RecyclerView rvList;
    public RecyclerView rvList1;
    public TextView subTitle;
    public int subTitleHeight;
    public LinearLayoutManager layoutManager;
    public List<BiHuaBen> strokeList = new ArrayList<>();
    public List<String> words = new ArrayList<>();
    // The group the header shows, and whether the header shows it selected.
    public int currentPosition = 0;
    public boolean lastSelected = true;
    // Set when a group is chosen, so the scroll that follows redraws the header's selected state.
    public boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_strokes;
    }

    @Override
    public void initData() {
        rvList = findViewById(R.id.rv_list);
        rvList1 = findViewById(R.id.rv_list_1);
        subTitle = findViewById(R.id.tv_sub_title1);
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList1.setLayoutManager(new GridLayoutManager(this, 4));

        List<BiHuaBen> result = new Gson().fromJson(AdUtils.readAssetText("bihua.json", this), new StrokeListTypeToken(this).getType());
        if (result != null && result.size() > 0) {
            strokeList = result;
            // The first group starts selected, so the grid has content when the screen opens.
            strokeList.get(0).isSelect = true;
            words = strokeList.get(0).getW();
            subTitle.setText(strokeList.get(0).getL());
        }
        rvList.setAdapter(new GroupAdapter());
        rvList1.setAdapter(new WordAdapter());

        subTitle.setSelected(true);
        subTitle.setTypeface(App.boldTypeface);
        // The header covers the group at the top, so a tap on it chooses that group.
        subTitle.setOnClickListener(v -> selectGroup(layoutManager.findFirstVisibleItemPosition()));
        rvList.addOnScrollListener(new StrokesScrollListener(this));
    }

    /**
     * Shows the group's characters, snaps the group to the top of the list and brings the grid
     * back to its first character.
     */
    public void selectGroup(int position) {
        for (BiHuaBen group : strokeList) {
            group.isSelect = false;
        }
        strokeList.get(position).isSelect = true;
        rvList.getAdapter().notifyDataSetChanged();
        words = strokeList.get(position).getW();
        rvList1.getAdapter().notifyDataSetChanged();

        StrokesTopScroller topScroller = new StrokesTopScroller(this, this);
        topScroller.setTargetPosition(0);
        rvList1.getLayoutManager().startSmoothScroll(topScroller);
        pendingRefresh = true;
        StrokesSnapScroller snapScroller = new StrokesSnapScroller(this, this);
        snapScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(snapScroller);

        // The header follows the new selection at once, even when the list cannot scroll.
        int first = layoutManager.findFirstVisibleItemPosition();
        lastSelected = strokeList.get(first).isSelect;
        subTitle.setTypeface(lastSelected ? App.boldTypeface : App.regularTypeface);
        subTitle.setSelected(lastSelected);
    }

    public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strokes_group, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> selectGroup(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tvGroup = holder.itemView.findViewById(R.id.tv_group);
            BiHuaBen group = strokeList.get(position);
            tvGroup.setText(group.getL());
            tvGroup.setSelected(group.isSelect);
            tvGroup.setTypeface(group.isSelect ? App.boldTypeface : App.regularTypeface);
        }

        @Override
        public int getItemCount() {
            return strokeList.size();
        }
    }

    public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_strokes_word, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> DetailsActivity.startWordDetail(StrokesActivity.this, words.get(holder.getAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(words.get(position));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }
}
