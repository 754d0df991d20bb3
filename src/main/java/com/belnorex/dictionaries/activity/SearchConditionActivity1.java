/*
 * Shows a two-pane lookup: the left list holds groups parsed from a bundled JSON asset, and the
 * right 4-column grid holds the entries of the selected group's first sub-item. activityType from
 * the launch intent picks the title, icon, asset and subtitle, and also how buildDetailList turns
 * entries into grid items. The asset is parsed on a worker thread, then the first group and its
 * first sub-item are selected and shown. A group pick, from the adapter or from a subtitle tap,
 * goes through onGroupSelected, which scrolls the left list and rebuilds the grid 200 ms later;
 * detailList is the state the grid's span lookup reads.
 */
package com.belnorex.dictionaries.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.adapter.SearchFatherAdapter;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.bean.DBean;
import com.belnorex.dictionaries.bean.PinYinSql;
import com.belnorex.dictionaries.bean.SBean;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import app.ad.AdUtils;
import app.adapters.ChildAdapter;
import app.base.BaseActivity;
import app.idiom.callbacks.IdiomSearchConditionScrollListener;
import app.idiom.callbacks.SearchConditionPinYinTypeToken;
import support.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the callbacks of both adapters: group picks and loaded children from the left list, and
 * word taps from the grid.
 */
public class SearchConditionActivity1 extends BaseActivity implements SearchFatherAdapter.OnGroupListener, ChildAdapter.OnWordClickListener {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_list_1)
    public RecyclerView rvList1;
    @BindView(R.id.tv_sub_title1)
    public TextView subTitle;
    public SearchFatherAdapter fatherAdapter;
    public ChildAdapter childAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * 123 when TYPE_KEY is absent; 123 and 124 each get their own title and icon, and any other
     * value gets the third set.
     */
    public int activityType;
    public int itemSizePx = 0;
    public int pendingPosition, pendingIndex = 0;
    public List<PinYinSql> pinYinList;

    /**
     * The span lookup reads this field by position, so it must be the same list the child adapter
     * holds.
     */
    public List<SBean> detailList = new ArrayList<>();

    /**
     * Group that onGroupSelected last moved to; the start value 0 matches the group selected after
     * loading.
     */
    public int selectedGroup = 0;

    public LinearSmoothScroller smoothScroller;

    @BindView(R.id.tv_title)
    public MyTextViewBold tvTitle;
    @BindView(R.id.ll_layout)
    public LinearLayout ll_layout;

    /**
     * Built on the main thread along with the activity, so runnables posted to it run on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler();

    public boolean isFirstLoad = true;

    public boolean isScrolling = false; // 标记是否正在程序滚动

    public static void launch(MainActivity mainActivity, int type) {
        Intent intent = new Intent(mainActivity, SearchConditionActivity1.class);
        intent.putExtra("TYPE_KEY", type);
        mainActivity.startActivityForResult(intent, 0);
    }

    @Override
    public void initView() {
        activityType = getIntent().getIntExtra("TYPE_KEY", 123);
        setOnClick(R.id.iv_cloce);
        tvTitle.setText(activityType == 123 ? getResources().getString(R.string.tv_home_pinyin) : activityType == 124 ? getResources().getString(R.string.tv_bushouchaxun) : getResources().getString(R.string.tv_bihuachaxun));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(activityType == 123 ? getResources().getDrawable(R.mipmap.ic_query_pinyin) : activityType == 124 ? getResources().getDrawable(R.mipmap.ic_query_bushou) : getResources().getDrawable(R.mipmap.ic_query_bihua), null, null, null);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cloce:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_condition;
    }

    @Override
    public void initData() {
        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        GridLayoutManager childGridLayoutManager = new GridLayoutManager(SearchConditionActivity1.this, 4);
        // Until buildDetailList installs its own manager, the span size is the item type itself: 1
        // column for type 1 and all 4 columns for type 4.
        childGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                Log("  0----O  " + detailList.get(i).getType());
                return detailList.get(i).getType();
            }
        });

        rvList1.setLayoutManager(childGridLayoutManager);

        // Shared by initData and onGroupSelected; snapping to start puts the target group at the
        // top of the list.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START; // 滚动对齐到顶部
            }
        };

        smoothScroller.setTargetPosition(0); // 滚动到第一个项
        rvList.getLayoutManager().startSmoothScroll(smoothScroller);

        LinearSmoothScroller smoothScroller1 = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        fatherAdapter = new SearchFatherAdapter(SearchConditionActivity1.this, this, activityType);
        childAdapter = new ChildAdapter(SearchConditionActivity1.this, this);
        rvList.setAdapter(fatherAdapter);
        rvList1.setAdapter(childAdapter);
        itemSizePx = DensityUtils.dp2px(50.0F);

        showDialog();

        // Only type 123 reads pinyin.json; 124 and every other type read bushou.json.
        String fileName = activityType == 123 ? "pinyin.json" : "bushou.json";

        // The text is read here on the UI thread; only the Gson parse runs on the worker thread.
        String pinYin = AdUtils.readAssetText(fileName, this);

        new Thread(() -> {

            // 1. 解析数据
            List<PinYinSql> result = new Gson().fromJson(pinYin, new SearchConditionPinYinTypeToken(this).getType());

            // Adapters and views are changed only on the UI thread. A null parse just closes the
            // dialog and leaves both lists empty.
            runOnUiThread(() -> {
                dismissDialog();
                pinYinList = result;
                if (null == pinYinList) return;

                // 2. 数据处理逻辑
                if (pinYinList.size() > 0) {
                    // Matches selectedGroup = 0. An empty group list or an empty first group
                    // leaves the grid empty.
                    pinYinList.get(0).isSelect = true;
                    List<DBean> dBeans = pinYinList.get(0).getD();
                    if (dBeans.size() > 0) {
                        dBeans.get(0).setSelect(true);
                        List<SBean> s = dBeans.get(0).getS();
                        detailList = buildDetailList(s);
                        childAdapter.dataList = detailList;
                        childAdapter.type = activityType;
                        childAdapter.notifyDataSetChanged();
                    }
                }

                // 3. 设置adapter数据
                int contentHeight = activityType == 123 ?
                        ll_layout.getHeight() - itemSizePx * 2 :
                        itemSizePx * 3;
                // contentHeight is the layout height less two rows for pinyin, and three rows for
                // other types: with itemSizePx 150 and ll_layout 1800 px tall, pinyin gives 1500
                // and other types give 450.
                fatherAdapter.dataList = pinYinList;

                PinYinSql endItem = new PinYinSql();
                endItem.setL("123");
                fatherAdapter.contentHeight = contentHeight;
                // fatherAdapter.dataList is this same list, so the end item, with L set to "123",
                // becomes the adapter's last row.
                pinYinList.add(endItem);

                fatherAdapter.notifyDataSetChanged();
            });
        }).start();

        subTitle.setSelected(true);
        subTitle.setText(activityType == 123 ? "A" : "1画");

        subTitle.setOnClickListener(v -> {
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            // Until the groups are read and laid out there is no group to toggle.
            if (pinYinList == null || firstVisible < 0) return;
            // 1. 切换当前组的 isSelect 状态
            PinYinSql currentPinYinSql = pinYinList.get(firstVisible);
            int pos = 0;
            // A selected group is only cleared. An unselected one becomes the only selected group,
            // and pos gets the highest index that was selected before: with groups 0 and 2
            // selected and group 5 on top, a tap gives pos 2.
            if (currentPinYinSql.isSelect) {
                // 如果当前已选中，则取消选中
                currentPinYinSql.isSelect = false;
            } else {
                // 如果未选中，则选中当前组，取消其他所有组
                for (int j = 0; j < pinYinList.size(); j++) {
                    if (pinYinList.get(j).isSelect){
                        pos=j;
                    }
                    pinYinList.get(j).setSelect(false);
                }
                currentPinYinSql.setSelect(true);
            }
            // 2. 更新adapter
            onGroupSelected(firstVisible, pos);
            subTitle.setTypeface(pinYinList.get(firstVisible).isSelect? App.boldTypeface:App.regularTypeface);
            subTitle.setSelected(pinYinList.get(firstVisible).isSelect);
        });

        rvList.addOnScrollListener(new IdiomSearchConditionScrollListener(this));
    }

    /**
     * Flattens entries into grid items: each entry gives a type 1 header with its P and empty
     * content, then type 4 items. For pinyin, each word becomes an item with the entry's P and the
     * word as its content. For other types, a non-empty word's first character is the content; the
     * word is split on commas, else on spaces, else kept whole, and each piece with every copy of
     * that character removed is the P. Example: "XaX,Xb" gives P "a" and P "b", both with content
     * "X". Null or empty input gives an empty list.
     */
    public List<SBean> buildDetailList(List<SBean> d) {
        List<SBean> listSB = new ArrayList<>();
        if (null == d || d.size() == 0) return listSB;
        for (SBean s : d) {
            SBean sb = new SBean();
            sb.setP(s.getP());
            sb.setContent("");
            sb.setType(1);
            listSB.add(sb);
            List<String> w = s.getW();
            if (activityType == 123) {
                for (int k = 0; k < w.size(); k++) {
                    SBean sbb = new SBean();
                    sbb.setP(s.getP());
                    sbb.setType(4);
                    sbb.setContent(w.get(k));
                    listSB.add(sbb);
                }
            } else {
                for (int k = 0; k < w.size(); k++) {
                    String qq = w.get(k);
                    if (qq.length() > 0) {
                        String title = qq.substring(0, 1);
                        if (qq.contains(",")) {
                            for (String q : qq.split(",")) {
                                SBean sbb1 = new SBean();
                                sbb1.setP(q.replace(title, ""));
                                sbb1.setType(4);
                                sbb1.setContent(title);
                                listSB.add(sbb1);
                            }
                        } else if (qq.contains(" ")) {
                            for (String q : qq.split(" ")) {
                                SBean sbb1 = new SBean();
                                sbb1.setP(q.replace(title, ""));
                                sbb1.setType(4);
                                sbb1.setContent(title);
                                listSB.add(sbb1);
                            }
                        } else {
                            SBean sbb1 = new SBean();
                            sbb1.setP(qq.replace(title, ""));
                            sbb1.setType(4);
                            sbb1.setContent(title);
                            listSB.add(sbb1);
                        }
                    }
                }
            }
        }

        // 使用4跨度GridLayoutManager
        GridLayoutManager childGridLayoutManager = new GridLayoutManager(SearchConditionActivity1.this, 4);
        // The lookup reads the detailList field, not listSB, so each caller assigns the returned
        // list to detailList before the grid lays out, as every caller here does.
        childGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                Log("  0----O  " + detailList.get(i).getType());
                return detailList.get(i).getType() == 1 ? 4 : 1; // 类型1占4个跨度，其他占1个
            }
        });

        rvList1.setLayoutManager(childGridLayoutManager);

        return listSB;
    }

    @Override
    public void onGroupSelected(int position, int lastSelected) {
        if (position != selectedGroup) {
            List<DBean> pinyin = pinYinList.get(position).getD();
            for (int i = 0; i < pinyin.size(); i++) {
                DBean dBean = pinyin.get(i);
                dBean.setSelect(false);
            }
            DBean dBean1 = pinyin.get(0);
            dBean1.setSelect(true);
            List<SBean> s1 = dBean1.getS();
            // 1. 通知旧组和新组刷新状态
            fatherAdapter.notifyItemChanged(selectedGroup);
            fatherAdapter.notifyItemChanged(position);

            // 2. 程序主动滚动到目标位置，置顶显示
            smoothScroller.setTargetPosition(position);
            rvList.getLayoutManager().startSmoothScroll(smoothScroller);
            isScrolling = true; // 标记程序正在滚动
            // Updated before the delayed rebuild, so a second pick within 200 ms is compared
            // against this group; each pick posts its own rebuild, and the last one posted is what
            // shows.
            selectedGroup = position;
            // 3. 延迟刷新右侧列表
            handler.postDelayed(() -> {
                detailList = buildDetailList(s1);
                childAdapter.setData(detailList, activityType);
                dismissDialog();
            }, 200);
        } else {
            // Same group: only its row is redrawn, as after a subtitle tap has toggled its
            // isSelect.
            fatherAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onChildrenLoaded(int position, List<SBean> pinyin) {

        detailList = buildDetailList(pinyin);
        childAdapter.setData(detailList, activityType);

        rvList1.scrollTo(0,0);

    }

    @Override
    public void onWordClick(String content) {
        DetailsActivity.startWordDetail(this, content);
    }

}
