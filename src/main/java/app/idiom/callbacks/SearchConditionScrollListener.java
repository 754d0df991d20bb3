/*
 * Keeps a sticky section header (subTitle) on top of the parent RecyclerView in step with the
 * first visible item and pushes it upward as the next item reaches it. State lives on the
 * activity: scrollTarget holds the header height, lastPosition the position shown, sonPending
 * forces one full refresh, and firstLoad the last applied selection state. pinYinList must line up
 * with adapter positions.
 */
package app.idiom.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.SearchConditionActivity;
import com.belnorex.dictionaries.base.App;

public class SearchConditionScrollListener extends RecyclerView.OnScrollListener {
	public final SearchConditionActivity activity;

	public SearchConditionScrollListener(SearchConditionActivity activity) {
		this.activity = activity;
	}

	@Override 
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// The header height is taken again on each scroll-state change and used as the push
		// threshold below.
		activity.scrollTarget = activity.subTitle.getHeight();
	}

	@Override 
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		int itemPosition = activity.fatherLayoutManager.findFirstVisibleItemPosition();
		if (activity.sonPending) {
			// Setting lastPosition to -1 forces the branch below to run, so the header text and
			// styling are rebuilt even when the first visible item stayed the same.
			activity.lastPosition = -1;
		}
		if (activity.lastPosition != itemPosition) {
			activity.lastPosition = itemPosition;
			activity.subTitle.setY(0);
			// This relies on at least one visible item, since the position indexes pinYinList
			// directly.
			activity.subTitle.setText(activity.pinYinList.get(itemPosition).getL());
			if (activity.sonPending) {
				activity.subTitle.setTypeface(!activity.pinYinList.get(itemPosition).isSelect ? App.regularTypeface : App.boldTypeface);
				activity.subTitle.setSelected(activity.pinYinList.get(itemPosition).isSelect);
			} else if (activity.firstLoad != activity.pinYinList.get(itemPosition).isSelect) {
				activity.subTitle.setTypeface(!activity.pinYinList.get(itemPosition).isSelect ? App.regularTypeface : App.boldTypeface);
				activity.subTitle.setSelected(activity.pinYinList.get(itemPosition).isSelect);
			}
			activity.sonPending = false;
			activity.firstLoad = activity.pinYinList.get(itemPosition).isSelect;
		} else {
			activity.subTitle.setY(0);
		}
		// Push the sticky header up while the next section reaches it
		View itemView = activity.fatherLayoutManager.findViewByPosition(activity.lastPosition + 1);
		// Example: with a 40 px header and the next item's top at 25, y becomes -(40 - 25) = -15.
		// A top above 40 resets y to 0.
		if (itemView != null) {
			if (itemView.getTop() <= activity.scrollTarget) {
				activity.subTitle.setY(-(activity.scrollTarget - itemView.getTop()));
			} else {
				activity.subTitle.setY(0);
			}
		}
	}
}
