/*
 * Drives a sticky section header over the strokes list. On each scroll it shows the first visible
 * item's title in activity.subTitle, bold and selected when that item is selected, and pushes the
 * header up as the next item's top reaches it. It shares currentPosition, lastSelected,
 * pendingRefresh and the cached header height with the activity.
 */
package app.idiom.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.StrokesActivity;
import com.belnorex.dictionaries.base.App;

public class StrokesScrollListener extends RecyclerView.OnScrollListener {
    public final StrokesActivity activity;

    public StrokesScrollListener(StrokesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The header height used by the push-up check below is re-read on every scroll state
        // change.
        activity.subTitleHeight = activity.subTitle.getHeight();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        //获取第一个可见的Item的position
        int currentPosition = activity.layoutManager.findFirstVisibleItemPosition();

        if (activity.pendingRefresh) {
            // pendingRefresh forces a restyle from the first visible item and resets
            // currentPosition to -1, so the next block also resets the title text.
            activity.currentPosition = -1;
            activity.subTitle.setTypeface(activity.strokeList.get(currentPosition).isSelect ? App.boldTypeface : App.regularTypeface);
            activity.subTitle.setSelected(activity.strokeList.get(currentPosition).isSelect);
            activity.pendingRefresh = false;
        }

        activity.Log("mCurrentPosition == " + activity.currentPosition + "  currentPosition" + currentPosition);

        if (activity.currentPosition != currentPosition) {
            activity.currentPosition = currentPosition;//更新索引
            activity.subTitle.setY(0);//先复原Y的位置,避免因为Y的问题一直更新文字
            activity.subTitle.setText(activity.strokeList.get(currentPosition).getL());//把标题换成最上面的看到标题
            // The typeface and selected state change only when this item's selection differs from
            // the last one applied.
            if (activity.lastSelected != activity.strokeList.get(currentPosition).isSelect) {
                activity.subTitle.setTypeface(activity.strokeList.get(currentPosition).isSelect ? App.boldTypeface : App.regularTypeface);
                activity.subTitle.setSelected(activity.strokeList.get(currentPosition).isSelect);
            }
            activity.pendingRefresh = false;
            activity.lastSelected = activity.strokeList.get(currentPosition).isSelect;
        } else {
            activity.subTitle.setY(0);//先复原Y的位置,避免因为Y的问题一直更新文字
        }

        //去找下一个view
        View nextView = activity.layoutManager.findViewByPosition(activity.currentPosition + 1);

        if (nextView != null) {
            //如果小标题高度大于等于下一个view的顶部的坐标,那么就要把标题向上推动的坐标就是item的顶部坐标-小标题的高度
            if (nextView.getTop() <= activity.subTitleHeight) {
                // Example: a 60 px header and a next item top of 20 px give Y = -40, so the
                // header's bottom meets the item's top.
                activity.subTitle.setY(-(activity.subTitleHeight - nextView.getTop()));
            } else {
                activity.subTitle.setY(0);
            }
        }
    }
}
