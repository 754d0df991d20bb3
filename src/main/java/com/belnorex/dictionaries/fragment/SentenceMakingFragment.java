/*
 * Lists example sentences for a word passed in the arguments. initView reads the word and wires up
 * the list and adapter. loadData fetches a search page on a new thread with Jsoup, picks the
 * sentence items by class name and hands them back to the UI thread. There they are appended to
 * the adapter's data, or the empty text is shown instead. The loading dialog is shown before the
 * request and dismissed once a result or an I/O failure is handled.
 */
package com.belnorex.dictionaries.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.adapter.SentenceAdapter;
import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.http.RxService;

import app.base.SearchResultFragment;
import common.util.AnimationUtils;

import java.io.IOException;

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SentenceMakingFragment extends SearchResultFragment {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public SentenceAdapter adapter;
    @BindView(com.bfy.adlibrary.R.id.tv_empty)
    public TextView empty;
    public String word;

    @Override
    public void initView() {
        // The arguments must carry data_key; without any arguments getArguments() returns null and
        // this line throws.
        word = getArguments().getString("data_key");

        adapter = new SentenceAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Constructing the decorator is enough to attach the bounce effect to the list, so no
        // reference to it is kept.
        new VerticalOverScrollBounceEffectDecorator(new RecyclerViewOverScrollDecorAdapter(rvList));
        rvList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Copied to locals so the background thread captures the word as it was when loading
        // began, and still has the activity if the fragment is detached meanwhile.
        String word = this.word;
        Activity activity = getActivity();
        showLoadingDialog();
        new Thread(() -> {
            try {
                // Runs off the main thread because Jsoup's get() blocks on the network.
                Connection connection = Jsoup.connect(RxService.baseUrl("https://hanyu.baidu.com") + "/s?wd=" + word + "造句&from=poem");
                // Only elements carrying both class names are matched, so the page's markup
                // decides what counts as a sentence.
                Elements sentences = connection.get().getElementsByClass("zici-item zaoju-item");
                activity.runOnUiThread(() -> {
                    if (sentences != null && sentences.size() > 0) {
                        // the sentence text follows the first space of each item
                        for (Element element : sentences) {
                            // Example: "1 text" adds "text", while "a b c" adds only "b" because
                            // only the second piece is kept; text with no space gives one piece
                            // and is skipped.
                            if (element.text().split(" ").length > 1) {
                                // Rows are appended to the adapter's existing list, so a repeated
                                // load adds to the rows already shown.
                                adapter.data.add(new SpellModel(this.word, element.text().split(" ")[1]));
                            }
                        }
                        adapter.notifyDataSetChanged();
                        rvList.setVisibility(View.VISIBLE);
                    } else {
                        activity.runOnUiThread(() -> {
                            empty.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        });
                    }
                    AnimationUtils.dismissLoadingDialog();
                });
            } catch (IOException e) {
                AnimationUtils.dismissLoadingDialog();
                activity.runOnUiThread(() -> {
                    empty.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                });
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sentence_making;
    }
}
