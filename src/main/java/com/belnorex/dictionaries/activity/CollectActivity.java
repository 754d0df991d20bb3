/*
 * Lists collected entries from DBUtils.getCollectSQL in a RecyclerView through CollectAdapter,
 * with an empty-state text and a clear button whose visibility follows the list size. initView
 * registers it on EventBus, and any MessageEvent of type 2 reloads the list. Details2Activity
 * posts that event after toggling a word's collected state. Clearing goes through a confirmation
 * dialog that deletes every collected row and switches to the empty state.
 */
package com.belnorex.dictionaries.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.adapter.CollectAdapter;
import com.belnorex.dictionaries.bean.CollectSql;
import com.belnorex.dictionaries.bean.DBUtils;

import app.base.BaseActivity;
import app.ad.MessageEvent;

import java.util.List;

import layer.dialog.core.LayerDialog;
import lib.config.SkinMode;
import lib.skin.SkinInflaterFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.fl_layout)
    public FrameLayout flLayout;
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(com.bfy.adlibrary.R.id.tv_empty)
    public TextView empty;
    public CollectAdapter adapter;

    @Override
    public void onPrepareCreate() {
        // A factory only affects views inflated after it is set, so this runs before the layout is
        // inflated, using SkinMode.NONE.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory(SkinMode.NONE));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        //收藏页面刷新
        if (messageEvent.type == 2) {
            // Reloads from the database instead of editing the adapter, so adds and removals are
            // handled alike. rvList and tvClear are both hidden when the result is empty.
            List<CollectSql> collectSqlsa = DBUtils.getCollectSQL();
            adapter.setData(collectSqlsa);
            if (collectSqlsa.size() == 0) {
                empty.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        // initData sets the final visibility from the stored rows; this line only shows the button
        // before that.
        tvClear.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);

        setOnClick(tvClear);
    }

    @Override
    public void initData() {

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectAdapter(this);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Item removals animate over 300 ms.
        itemAnimator.setRemoveDuration(300L);
        rvList.setItemAnimator(itemAnimator);
        rvList.setAdapter(adapter);

        List<CollectSql> collectSqls = DBUtils.getCollectSQL();
        if (collectSqls.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            tvClear.setVisibility(View.VISIBLE);
        }
        adapter.setData(collectSqls);
        adapter.listener = new CollectAdapter.Listener() {
        };

        // Taps on the surrounding frame are passed to adapter.onOutsideClick.
        flLayout.setOnClickListener(v -> {
            if (adapter != null) {
                adapter.onOutsideClick();
            }
        });
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only tvClear is registered through setOnClick in initView, so v is that button, and the
        // confirm path hides it.
        LayerDialog dialog = new LayerDialog(this);
        dialog.setContentView(R.layout.dialog_del_layout);
        dialog.setBackgroundColor(ContextCompat.getColor(this, R.color.b_9990));
        //取消事件
        dialog.setClickListener(R.id.tv_cancel, (dialog3, item) -> {
            dialog3.controller.dismiss();
        });
        //确定事件
        dialog.setClickListener(R.id.tv_enter, (dialog2, item) -> {
            // Deletes every collected row. The adapter keeps its old data, but rvList is hidden,
            // so the empty text is what shows.
            DBUtils.delAllCollectSQL();
            empty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            dialog2.controller.dismiss();
        });
        dialog.show();
    }
}
