/*
 * Binds SolitaireFragment's views and sends clicks on both the start button and the back icon to
 * onViewClicked, which tells them apart by view id. The start button is found once as a plain View
 * so that one reference can be cast into the field and also given the listener.
 */
package com.belnorex.dictionaries.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class SolitaireFragment_ViewBinding implements Unbinder {
    @UiThread
    public SolitaireFragment_ViewBinding(SolitaireFragment target, View source) {
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_game, "field 'tv_start_game' and method 'onViewClicked'");
        target.tv_start_game = Utils.castView(view, R.id.tv_start_game, "field 'tv_start_game'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap does not start the game twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cl_tip_start = Utils.findRequiredViewAsType(source, R.id.cl_tip_start, "field 'cl_tip_start'", ConstraintLayout.class);
        target.cl_tip_continue = Utils.findRequiredViewAsType(source, R.id.cl_tip_continue, "field 'cl_tip_continue'", ConstraintLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);

        // The back icon has no field; only its click handler is bound, but the layout must still
        // contain it or binding throws.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
