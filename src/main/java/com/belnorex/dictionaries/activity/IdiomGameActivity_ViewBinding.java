/*
 * Binds IdiomGameActivity's four views by id. It also wires iv_back's click to onViewClicked
 * through ButterKnife's debouncing listener, which drops repeat clicks that come in quick
 * succession. Each lookup is required, and unbind does nothing.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.idiom.dictionary.app.R;
import com.belnorex.dictionaries.view.IdiomView;


public class IdiomGameActivity_ViewBinding implements Unbinder {

    @UiThread
    public IdiomGameActivity_ViewBinding(IdiomGameActivity target, View source) {
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // Looked up once as a plain View, so the same instance is cast into the field and also
        // gets the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.idiomView = Utils.findRequiredViewAsType(source, R.id.idiomView, "field 'idiomView'", IdiomView.class);
        target.rv_single_word = Utils.findRequiredViewAsType(source, R.id.rv_single_word, "field 'rv_single_word'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
