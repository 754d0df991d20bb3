/*
 * Binds SearchActivity's view fields by finding each id in the source view through ButterKnife's
 * Utils and casting it to the declared type. The search box, history flow layout, result list,
 * empty panel, title bar and counter are each required to exist in the layout. unbind() does
 * nothing, so the fields stay set.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread. A missing id or a widget of the wrong class throws from this
     * constructor, naming the field in the message.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
        target.gvLishi = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'gvLishi'", TagFlowLayout.class);
        target.llLishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'llLishi'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'empty'", FrameLayout.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'error'", TextView.class);
        target.ivClearEt = Utils.findRequiredViewAsType(source, R.id.iv_clear_et, "field 'ivClearEt'", ImageView.class);
        // view_1 is looked up only to require that it exists. The result is kept in a local and
        // never assigned to the activity.
        LinearLayout layout = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view'", LinearLayout.class);
        target.flBtLayout = Utils.findRequiredViewAsType(source, R.id.fl_bt_layout, "field 'flBtLayout'", FrameLayout.class);
        target.llSearchTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'llSearchTitle'", ConstraintLayout.class);

        // The counter must be a MyTextViewBold, matching the activity's field type.
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", MyTextViewBold.class);

    }

    @Override
    public void unbind() {
    }
}
