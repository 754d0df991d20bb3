/*
 * Collects related words for the word in the arguments by running two gather-data searches one
 * after the other. searchStage marks which search a callback belongs to. loadData starts stage 0,
 * and either succeed or error at stage 0 moves to stage 1 and sends the second query. Each
 * successful reply with usable names becomes one group in results. At stage 1 the loading dialog
 * is dismissed and the groups go to the adapter, or the empty text is shown.
 */
package com.belnorex.dictionaries.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.Details2Activity;
import com.belnorex.dictionaries.adapter.SynonymAdapter;
import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.http.SearchMethod;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import app.base.SearchResultFragment;
import common.util.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class SynonymFragment extends SearchResultFragment {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(com.bfy.adlibrary.R.id.tv_empty)
    public MyTextViewRegular tvEmpty;


    public Details2Activity activity;
    public SynonymAdapter adapter;
    public String word;
    /**
     * 0 while the first search is pending, 1 once the second has been requested.
     */
    public int searchStage = 0;
    /**
     * One inner list for each search that returned a usable name, in the order the replies
     * arrived.
     */
    public List<List<SpellModel>> results = new ArrayList<>();

    @Override
    public void succeed(GatherDataMoldel model, String identity) {
        if (model != null && model.getRet_array()!=null &&model.getRet_array().size() > 0) {
            List<GatherDataMoldel.RetArrayBean> ret_array = model.getRet_array();
            List<SpellModel> subResults = new ArrayList<>();
            for (GatherDataMoldel.RetArrayBean bean : ret_array) {
                List<String> name = bean.getName();
                if (name!=null &&name.size() > 0) {
                    String result = name.get(0);
                    // The looked-up word itself is left out; example: searching X with replies
                    // whose first names are X and Y keeps only Y.
                    if (!result.equals(word)) {
                        // Each entry is tagged with the stage, as the string "0" or "1", of the
                        // search that found it.
                        subResults.add(new SpellModel(String.valueOf(searchStage), result));
                    }
                }
            }
            // Empty groups are not added, so results.size() counts only searches that found
            // something.
            if (subResults.size() > 0)
                results.add(subResults);
        }

        if (searchStage == 0) {
            searchStage = 1;
            // The second search uses 400 where loadData's first search used 300.
            String query = buildQuery(word, 400);
            SearchMethod.getGatherData(getActivity(), query, this);
        }

        if (searchStage == 1) {
            AnimationUtils.dismissLoadingDialog();
            if (results.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                adapter.data = results;
                adapter.word = word;
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void error(int stage) {
        // A failed search still moves on to the next stage, so one failing query does not stop the
        // other from being sent.
        if (searchStage == 0) {
            searchStage = 1;
            String query = buildQuery(word, 400);
            SearchMethod.getGatherData(getActivity(), query, this);
        }
        if (searchStage == 1) {
            AnimationUtils.dismissLoadingDialog();
            if (results.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                adapter.data = results;
                adapter.word = word;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synonym;
    }

    @Override
    public void initView() {
        word = getArguments().getString("data_key");

        adapter = new SynonymAdapter(activity);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoadingDialog();
        // Resets the stage so the next callback is read as belonging to the first search.
        searchStage = 0;
        String query = buildQuery(word, 300);
        SearchMethod.getGatherData(getActivity(), query, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a Details2Activity or the cast throws; initView relies on this having
        // run first, since it builds the adapter from this reference.
        activity = ((Details2Activity) context);
    }
}
