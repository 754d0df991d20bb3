/*
 * Shows a grid of words built from one gather-data search for the word in the arguments. The type
 * argument, read in initView, picks the column count, the empty-state hint, the query distance and
 * whether long words are filtered out. Replies fill the adapter, and tapping a non-empty cell
 * opens that word's details through the host DetailsActivity.
 */
package com.belnorex.dictionaries.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.http.SearchMethod;

import app.dictionary.common.adapter.WordAdapter;
import app.base.SearchResultFragment;
import common.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class WordsFragment extends SearchResultFragment {
    @BindView(R.id.gridview)
    public GridView gridview;
    @BindView(com.bfy.adlibrary.R.id.tv_empty)
    public TextView tvEmpty;

    public WordAdapter adapter;
    /**
     * Defaults to 100 when data_key_1 is absent. With 100 the grid has three columns, the distance
     * is 100 and only words under four characters are kept; any other value gives two columns and
     * a distance of 200.
     */
    public int type;
    public DetailsActivity activity;

    @Override
    public void error(int errorCode) {
        AnimationUtils.dismissLoadingDialog();
        tvEmpty.setVisibility(View.VISIBLE);
        gridview.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        showLoadingDialog();
        String word = getArguments().getString("data_key");
        int distance = 200;
        if (type == 100)
            distance = 100;
        String query = buildQuery(word, distance);
        SearchMethod.getGatherData(getActivity(), query, this);
    }

    @Override
    public void succeed(GatherDataMoldel model, String identity) {
        AnimationUtils.dismissLoadingDialog();
        List<String> data = new ArrayList<>();
        // Starts from the empty state and switches to the grid only once at least one word
        // survives filtering, so a null or empty reply leaves the hint showing.
        tvEmpty.setVisibility(View.VISIBLE);
        gridview.setVisibility(View.GONE);
        if (model != null && model.getRet_array()!=null &&model.getRet_array().size() > 0) {
            for (GatherDataMoldel.RetArrayBean bean : model.getRet_array()) {
                List<String> name = bean.getName();
                if (name!=null &&name.size() > 0) {
                    String word = name.get(0);
                    // Example: with type 100 a two-character word is kept and a four-character one
                    // is skipped; other types keep both.
                    if (type == 100 && word.length() >= 4)
                        continue;
                    data.add(name.get(0));
                }
            }
        }

        if (data.size() > 0) {
            // Replaces the adapter's list rather than appending to it.
            adapter.data = data;
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(View.GONE);
            gridview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_words;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("data_key_1", 100);

        adapter = new WordAdapter(getActivity());
        gridview.setNumColumns(type == 100 ? 3 : 2);
        gridview.setAdapter(adapter);
        gridview.setSelector(new ColorDrawable(Color.WHITE));
        gridview.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the adapter's current list; null or empty entries are ignored.
            String word = adapter.data != null ? adapter.data.get(position) : null;
            if (TextUtils.isEmpty(word))
                return;
            // Uses the activity stored in onAttach, with the 5 passed to openWordDetail unchanged.
            DetailsActivity.openWordDetail(activity, adapter.data != null ? adapter.data.get(position) : null, 5);
        });
        tvEmpty.setText(type == 100 ? getActivity().getResources().getString(R.string.tv_hint_zuci) : getActivity().getResources().getString(R.string.tv_hint_cengyu));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DetailsActivity or the cast throws.
        activity = ((DetailsActivity) context);
    }
}
