package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.idiom.dictionary.app.R;
import com.belnorex.dictionaries.view.IdiomView;

import binding.support.SingleClickListener;
import binding.support.ViewFinder;

/**
 * Binds the game views. iv_back is found once and used both as a field and as a click source.
 */
public class IdiomGameActivity_ViewBinding implements Unbinder {

    @UiThread
    public IdiomGameActivity_ViewBinding(IdiomGameActivity target, View source) {
        target.iv_screen = ViewFinder.findViewAs(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view = ViewFinder.findView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = ViewFinder.castViewAs(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Taps on iv_back go to onViewClicked.
        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.idiomView = ViewFinder.findViewAs(source, R.id.idiomView, "field 'idiomView'", IdiomView.class);
        target.rv_single_word = ViewFinder.findViewAs(source, R.id.rv_single_word, "field 'rv_single_word'", RecyclerView.class);
    }

}
