/*
 * Binds GameOverActivity's three image fields and routes taps on the two buttons to onViewClicked.
 * Each button view is found once, cast to ImageView and given its own DebouncingOnClickListener.
 * That listener ignores further taps until the main thread has handled the current one, so one
 * quick double tap cannot start two games. A missing id or wrong view type throws during binding.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.os5a.no72m.cl7.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameOverActivity_ViewBinding implements Unbinder {
  @UiThread
  public GameOverActivity_ViewBinding(final GameOverActivity target, View source) {
    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_home, "field 'iv_go_home' and method 'onViewClicked'");
    target.iv_go_home = Utils.castView(view, R.id.iv_go_home, "field 'iv_go_home'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_again, "field 'iv_again' and method 'onViewClicked'");
    target.iv_again = Utils.castView(view, R.id.iv_again, "field 'iv_again'", ImageView.class);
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
