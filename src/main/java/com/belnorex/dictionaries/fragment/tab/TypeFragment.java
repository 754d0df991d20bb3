/*
 * Builds the category browser. The left side is a sticky section list built from TypeDataBean
 * titles, with IdiomDataBean entries as children. The right side is a two-column grid of idioms
 * that InfoService returns for currentType. loadIdioms shows a loading dialog. A non-empty result
 * replaces the grid adapter and dismisses that dialog. An empty or failed result replaces it with
 * a no-network dialog whose refresh button reloads page "1" of currentType. The section, refresh
 * and grid listeners each receive this fragment instance.
 */
package com.belnorex.dictionaries.fragment.tab;

import android.animation.Animator;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.os5a.no72m.cl7.R;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.belnorex.dictionaries.bean.IdiomDataBean;
import com.belnorex.dictionaries.bean.TypeDataBean;
import com.belnorex.dictionaries.http.InfoService;
import com.belnorex.dictionaries.http.OnInfoFetchCallback;

import app.base.BaseFragment;
import app.bean.TypeChild;
import app.bean.TypeGroup;
import app.ui.listener.tab.TypeCategoryListener;
import app.ui.listener.tab.TypeDialogAnimator;
import app.ui.listener.tab.TypeItemClickListener;
import app.ui.listener.tab.TypeRefreshListener;
import app.ui.listener.tab.TypeSpanSizeLookup;
import app.ui.type.ExpandableTypeAdapter;
import app.ui.type.TypeAdapter;
import common.util.AnimationUtils;
import layer.dialog.core.LayerDialog;
import layer.dialog.core.anim.LayerAnimator;

import java.util.ArrayList;
import java.util.List;

public class TypeFragment extends BaseFragment {
    @BindView(R.id.rlv_right)
    public RecyclerView mRecyclerViewRight;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout mSectionLayout;
    /**
     * Replaced by a new instance on every successful load.
     */
    public TypeAdapter rightAdapter;
    public LinearLayoutManager layoutManager;
    public int page = 1;
    /**
     * The chosen category, whose idioms the grid shows and load-more pages; 春天 until one is
     * tapped.
     */
    public String currentType = "春天";
    public Boolean selectedFlag;
    public Boolean loadedFlag;
    public Boolean firstLoad = true;
    /**
     * Holds whichever dialog is current, loading or no-network. Each show method overwrites the
     * reference.
     */
    public LayerDialog progressDialog;
    public ExpandableTypeAdapter adapter;
    /**
     * Holds the last result passed to onSuccess and can be null.
     */
    public List<String> idioms = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mSectionLayout.setLayoutManager(layoutManager);
        List<QMUISection<TypeGroup, TypeChild>> list = new ArrayList<>();
        TypeDataBean typeDataBean = new TypeDataBean();
        for (int i = 0; i < typeDataBean.getTitles().size(); i++) {
            String temp = typeDataBean.getTitles().get(i);
            QMUISection<TypeGroup, TypeChild> section;
            // Only the first section starts expanded. Every later section is collapsed.
            if (i == 0) {
                section = createSection(temp, false);
            } else {
                section = createSection(temp, true);
            }
            list.add(section);
        }
        adapter = new ExpandableTypeAdapter(getContext(), list, new TypeCategoryListener(this));
        adapter.setData(list, true);
        mSectionLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Pull-to-refresh is off, so the refresh layout only triggers load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(new TypeRefreshListener(this));
        // The first category loads as soon as the view is built.
        loadIdioms(currentType, "1");
        // The back button finishes the whole host activity, not just this fragment.
        bindClicks(new int[]{R.id.ivBack}, new FragmentClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ivBack) {
                    requireActivity().finish();
                }
            }
        });
    }

    public final QMUISection<TypeGroup, TypeChild> createSection(String sectionHeader, boolean isCollapsed) {
        TypeGroup header = new TypeGroup(sectionHeader);
        List<TypeChild> items = new ArrayList<>();
        IdiomDataBean bean = new IdiomDataBean(sectionHeader);
        for (int i = 0; i < bean.getIdioms().size(); i++) {
            // Only the first child of each section gets true as its second argument.
            items.add(new TypeChild(bean.getIdioms().get(i),
                    i == 0 ? true : false));
        }
        return new QMUISection<>(header, items, isCollapsed, false, false, false);
    }

    /**
     * A new loading dialog is built on every call with a 100 ms fade in and fade out.
     */
    @Override
    public void showLoadingDialog() {
        progressDialog =
                new LayerDialog(getContext());
        progressDialog.setContentView(R.layout.dialog_progress_simple);
        progressDialog.setBackCancelable(false);// 设置Dialog能否被取消
        progressDialog.setOutsideCancelable(false);// 设置能否点击外面取消
        progressDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        progressDialog.setGravity(Gravity.CENTER);
        progressDialog.setAnimDuration(100L);
        progressDialog.setAnimator(new LayerAnimator() {
            @Override
            public Animator inAnim(View rootView) {
                return AnimationUtils.fadeIn(rootView);
            }

            @Override
            public Animator outAnim(View rootView) {
                return AnimationUtils.fadeOut(rootView);
            }
        });
        progressDialog.setBinder(layer -> ((TextView) layer.getView(R.id.tv_message)).setText("正在加载中"));
        progressDialog.show();
    }

    public void loadData() {
        // Any showing dialog is dismissed first, so the no-network dialog replaces the loading
        // dialog rather than stacking on it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.controller.dismiss();
        }
        progressDialog =
                new LayerDialog(getContext());
        progressDialog.setContentView(R.layout.dialog_no_network);
        progressDialog.setBackCancelable(false);// 设置Dialog能否被取消
        progressDialog.setOutsideCancelable(false);// 设置能否点击外面取消
        progressDialog.setBackgroundColor(getResources().getColor(R.color.color_000000_40));
        progressDialog.setGravity(Gravity.CENTER);
        progressDialog.setAnimDuration(100L);
        progressDialog.setAnimator(new TypeDialogAnimator(this));
        // Tapping tv_shuaxin dismisses this dialog and reloads page "1" of currentType, which
        // opens a fresh loading dialog.
        progressDialog.setDismissClickListener(R.id.tv_shuaxin, (dialog1, v) -> loadIdioms(currentType, "1"));
        progressDialog.show();
    }

    /**
     * page is passed to InfoService as a String, for example "1".
     */
    public final void loadIdioms(String type, String page) {
        showLoadingDialog();
        InfoService.getIdiomByType((BFYBaseActivity) getActivity(), type, page,
                new OnInfoFetchCallback.getCateInfo() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // This assignment happens before the null check, so idioms can hold null
                        // after an empty response.
                        idioms = data;
                        if (data != null && data.size() > 0) {
                            mRecyclerViewRight.setHasFixedSize(true);
                            mRecyclerViewRight.setLayoutManager(new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL));
                            // The GridLayoutManager set last is the one in effect, with two spans
                            // whose sizes come from TypeSpanSizeLookup over the data.
                            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
                            manager.setSpanSizeLookup(new TypeSpanSizeLookup(TypeFragment.this, data));
                            mRecyclerViewRight.setLayoutManager(manager);
                            //创建adapter
                            rightAdapter = new TypeAdapter(new TypeItemClickListener(TypeFragment.this));
                            mRecyclerViewRight.setAdapter(rightAdapter);
                            rightAdapter.items.clear();
                            if (data != null && data.size() > 0) {
                                rightAdapter.items.addAll(data);
                            }
                            rightAdapter.notifyDataSetChanged();
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.controller.dismiss();
                        } else {
                            // A null or empty result waits 500 ms on the current thread's looper,
                            // then shows the no-network dialog if the fragment is still attached.
                            new Handler().postDelayed(() -> {
                                // The isAdded check stops the dialog from being built after the
                                // fragment has left its activity during the delay.
                                if (isAdded()) loadData();
                            }, 500);
                        }
                    }

                    @Override
                    public void failure(Error msg) {
                        // A failure shows the no-network dialog at once, without the 500 ms delay
                        // the empty case uses.
                        loadData();
                    }
                });
    }
}
