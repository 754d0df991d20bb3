/*
 * Binds SettingFragment's two fields and sends taps on the five ids in its @OnClick to
 * onViewClicked. A missing id, or one of the wrong type, throws while binding.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;

public class SettingFragment_ViewBinding implements Unbinder {
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // ll_huiyuan is both a field and a click target, so a single lookup feeds the cast and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.ll_huiyuan, "field 'llHuiyuan' and method 'onViewClicked'");
    target.llHuiyuan = Utils.castView(view, R.id.ll_huiyuan, "field 'llHuiyuan'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewTag is kept as a plain View, so no cast is needed.
    target.viewTag = Utils.findRequiredView(source, R.id.viewTag, "field 'viewTag'");
    // The remaining ids are click-only. The local view is reused, and each id must have a matching
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_fankui, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoping, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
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
