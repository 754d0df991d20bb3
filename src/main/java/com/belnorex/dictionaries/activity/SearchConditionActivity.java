/*
 * Browses characters by pinyin (type 123), by radical (type 124), or by strokes (any other type),
 * using a two-column layout. A JSON asset is parsed on a worker thread into a list of PinYinSql
 * groups. The left list shows the groups, and the right list shows the SBean entries of the
 * selected sub-group. The adapters call back through onGroupSelected, onChildrenLoaded and
 * openDetail. pinYinList, the isSelect flags and selectedFather are shared between the header
 * click, those callbacks and the adapters.
 */
package com.belnorex.dictionaries.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.adapter.SearchFatherAdapter;
import com.belnorex.dictionaries.adapter.SearchSonAdapter;
import com.belnorex.dictionaries.base.App;
import com.belnorex.dictionaries.bean.DBean;
import com.belnorex.dictionaries.bean.PinYinSql;
import com.belnorex.dictionaries.bean.SBean;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import app.ad.AdUtils;
import app.base.BaseActivity;
import app.idiom.callbacks.SearchConditionScrollListener;
import app.idiom.callbacks.SearchPinYinTypeToken;
import support.utils.DensityUtils;

import java.util.List;

public class SearchConditionActivity extends BaseActivity implements SearchFatherAdapter.OnGroupListener, SearchSonAdapter.OnSonItemListener {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    @BindView(R.id.rv_list_1)
    public RecyclerView rvList1;
    @BindView(R.id.scroll)
    public ScrollView scroll;

    @BindView(R.id.ll_layout)
    public LinearLayout ll_layout;

    @BindView(R.id.tv_title)
    public MyTextViewBold tvTitle;
    @BindView(R.id.tv_sub_title1)
    public TextView subTitle;
    public int type;
    public SearchFatherAdapter fatherAdapter;
    public SearchSonAdapter sonAdapter;
    public int itemHeight = 0;
    /**
     * Index of the highlighted group. It starts at 0, which matches the first group being marked
     * selected when loading finishes.
     */
    public int selectedFather = 0;
    public boolean sonPending = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler();
    public LinearLayoutManager fatherLayoutManager;
    public LinearSmoothScroller smoothScroller;
    public int lastPosition = 0;
    public int scrollTarget;


    public List<PinYinSql> pinYinList;

    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_condition;
    }

    @Override
    public void initView() {
        // Defaults to 123, the pinyin mode. 124 selects radicals, and any other value selects the
        // stroke title and icon.
        type = getIntent().getIntExtra("TYPE_KEY", 123);
        setOnClick(R.id.iv_cloce);

        tvTitle.setText(type == 123 ? getResources().getString(R.string.tv_home_pinyin) : type == 124 ? getResources().getString(R.string.tv_bushouchaxun) : getResources().getString(R.string.tv_bihuachaxun));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(type == 123 ? getResources().getDrawable(R.mipmap.ic_query_pinyin) : type == 124 ? getResources().getDrawable(R.mipmap.ic_query_bushou) : getResources().getDrawable(R.mipmap.ic_query_bihua), null, null, null);
    }

    @Override
    public void initData() {
        fatherLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(fatherLayoutManager);
        // SNAP_TO_START makes a smooth scroll put its target group at the top of the left list
        // instead of just bringing it into view.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(0);
        rvList.getLayoutManager().startSmoothScroll(smoothScroller);

        rvList1.setLayoutManager(new LinearLayoutManager(this));
        LinearSmoothScroller smoothScroller1 = new LinearSmoothScroller(this) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        fatherAdapter = new SearchFatherAdapter(this, this, type);
        sonAdapter = new SearchSonAdapter(this, this);
        rvList.setAdapter(fatherAdapter);
        rvList1.setAdapter(sonAdapter);
        // 50dp in pixels. Used as the row height when computing the adapter's content height.
        itemHeight = DensityUtils.dp2px(50);
        showDialog();
        // The asset is read on the UI thread and only the Gson parse runs in the background. Every
        // non-123 type reads bushou.json.
        String file = AdUtils.readAssetText(type == 123 ? "pinyin.json" : "bushou.json", this);
        new Thread(() -> {
            List<PinYinSql> list = new Gson().fromJson(file, new SearchPinYinTypeToken(this).getType());
            runOnUiThread(() -> {
                dismissDialog();
                pinYinList = list;

                // A failed or empty parse returns early, leaving both lists empty but the loading
                // dialog already dismissed.
                if (pinYinList == null) return;

                // Pre-selects the first group and its first sub-group and shows that sub-group's
                // entries on the right. This assumes the first group has a non-null D list.
                if (pinYinList.size() > 0) {
                    pinYinList.get(0).isSelect = true;
                    List<DBean> d = pinYinList.get(0).getD();
                    if (d.size() > 0) {
                        DBean dBean = d.get(0);
                        dBean.setSelect(true);
                        List<SBean> s = dBean.getS();
                        sonAdapter.dataList = s;
                        sonAdapter.type = type;
                        sonAdapter.notifyDataSetChanged();
                    }
                }
                // Pinyin mode uses the container height minus two rows. The other modes use three
                // rows. Example: an 800px container with 150px rows gives 500 for pinyin and 450
                // otherwise.
                int dd = type == 123 ? ll_layout.getHeight() - itemHeight * 2 : itemHeight * 3;
                List<PinYinSql> fatherList = fatherAdapter.dataList = pinYinList;
                // placeholder entry appended after the real groups
                PinYinSql placeholder = new PinYinSql();
                placeholder.setL("123");
                fatherAdapter.contentHeight = dd;
                // fatherList is the same object as pinYinList, so the placeholder also becomes the
                // last element of pinYinList and is included in every loop over it.
                fatherList.add(placeholder);
                fatherAdapter.notifyDataSetChanged();
            });
        }).start();

        subTitle.setSelected(true);
        subTitle.setText(type == 123 ? "A" : "1画");
        subTitle.setPadding(DensityUtils.dp2px(type == 123 ? 20 : 15), 0, DensityUtils.dp2px(10), 0);
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 123 ? 18 : 16);
        // Toggles the group at the top of the left list. A selected group is simply deselected,
        // with selected left at 0. Otherwise every flag is cleared, the index of the previously
        // selected group is remembered, and this group is selected. Example: group 3 at the top
        // with group 0 selected calls onGroupSelected(3, 0), which loads group 3's entries because
        // 3 differs from selectedFather.
        subTitle.setOnClickListener(v -> {

            int i = fatherLayoutManager.findFirstVisibleItemPosition();
            PinYinSql pinYinSql = pinYinList.get(i);
            boolean select = pinYinSql.isSelect;

            int selected = 0;

            if (select) {
                pinYinSql.isSelect = false;

            } else {
                for (int j = 0; j < pinYinList.size(); j++) {
                    if (pinYinList.get(j).isSelect) {
                        selected = j;
                    }
                    pinYinList.get(j).setSelect(false);
                }
                pinYinSql.setSelect(true);
            }


            onGroupSelected(i, selected);
            subTitle.setTypeface(pinYinList.get(i).isSelect ? App.boldTypeface : App.regularTypeface);
            subTitle.setSelected(pinYinList.get(i).isSelect);


        });

        // The scroll listener receives this activity, so it can reach the same shared fields.
        rvList.addOnScrollListener(new SearchConditionScrollListener(this));


    }


    /**
     * Replaces the right-hand entries and scrolls the outer ScrollView back to the top so the new
     * list starts from its first row.
     */
    @Override
    public void onChildrenLoaded(int position, List<SBean> s) {
        sonAdapter.dataList = s;
        sonAdapter.type = this.type;
        sonAdapter.notifyDataSetChanged();
        scroll.scrollTo(0, 0);
    }

    @Override
    public void openDetail(String title) {
        DetailsActivity.startWordDetail(this, title);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cloce:
                finish();
                break;
        }

    }


    /**
     * For a new group, every sub-group flag is cleared and the first is selected, so the group
     * needs at least one sub-group. Both the old and new rows are redrawn, the left list scrolls
     * the group to the top, and the right list is swapped 300 ms later. Each delayed swap holds
     * its own s, so quick taps apply their swaps in the order posted. The selected argument is not
     * used. Re-tapping the current group only redraws its row.
     */
    @Override
    public void onGroupSelected(final int position, int selected) {
        if (position != selectedFather) {
            List<DBean> d = pinYinList.get(position).getD();
            for (int i = 0; i < d.size(); i++) {
                d.get(i).setSelect(false);
            }
            d.get(0).setSelect(true);
            final List<SBean> s = d.get(0).getS();
            sonPending = true;
            fatherAdapter.notifyItemChanged(selectedFather);
            fatherAdapter.notifyItemChanged(position);
            smoothScroller.setTargetPosition(position);
            rvList.getLayoutManager().startSmoothScroll(smoothScroller);
            selectedFather = position;

            handler.postDelayed(() -> {
                sonAdapter.dataList = s;
                sonAdapter.notifyDataSetChanged();
            }, 300);

        } else {
            fatherAdapter.notifyItemChanged(position);
        }
    }


}
