/*
 * Binds HomeFragment's three view fields from the inflated layout and attaches a listener to each
 * of the nine ids in its @OnClick. Every listener forwards the tapped view to onViewClicked, which
 * switches on the view's id. Each lookup throws if its id is missing or has the wrong type, and
 * the message names the field or method involved. The ids here must stay in step with the
 * annotations in HomeFragment.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // The layout id vvvvvvvvvvv supplies the search box that is used as the transition's shared
    // element.
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.vvvvvvvvvvv, "field 'searchBox'", LinearLayout.class);
    // iv_pro is both a field and a click target, so one lookup serves both the cast and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.iv_pro, "field 'iv_pro' and method 'onViewClicked'");
    target.iv_pro = Utils.castView(view, R.id.iv_pro, "field 'iv_pro'", ImageView.class);
    // The listener is a ButterKnife DebouncingOnClickListener that passes the tapped view straight
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDayWord = Utils.findRequiredViewAsType(source, R.id.tvDayWord, "field 'tvDayWord'", TextView.class);
    // The local view is reused for each click-only id. These views are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pinyin, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bushou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bihua, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edtext, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera entry uses the same listener as every other id, so its permission logic lives
    // entirely in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCydq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCyjl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {}
}
