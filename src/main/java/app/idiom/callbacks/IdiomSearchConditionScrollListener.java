/*
 * Keeps a sticky section header (subTitle) on top of a RecyclerView in step with the first visible
 * item and pushes it upward as the next item reaches it. All state lives on the activity:
 * pendingIndex holds the header height, pendingPosition the position whose text is shown,
 * isScrolling forces one full refresh, and isFirstLoad the selection state applied last.
 * pinYinList is indexed by adapter position, so the two must line up one to one.
 */
package app.idiom.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.dictionaries.activity.SearchConditionActivity1;
import com.belnorex.dictionaries.base.App;

import lib.text.outline.helper.TextBuilder;

public class IdiomSearchConditionScrollListener extends RecyclerView.OnScrollListener {
	public final SearchConditionActivity1 activity;

	public IdiomSearchConditionScrollListener(SearchConditionActivity1 activity) {
		this.activity = activity;
	}

	@Override 
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// The header height is taken again on each scroll-state change. onScrolled uses it as the
		// distance at which the next item starts pushing the header.
		activity.pendingIndex = activity.subTitle.getHeight();
	}

	@Override 
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		int currentPosition = activity.layoutManager.findFirstVisibleItemPosition();
		// Setting pendingPosition to -1 guarantees that the comparison below differs from any
		// visible position, so the header is rebuilt even when the first visible item stayed the
		// same.
		if (activity.isScrolling) {
			activity.pendingPosition = -1;
		}
		activity.Log(TextBuilder.from("mCurrentPosition == ").append(activity.pendingPosition).append("  currentPosition").append(currentPosition).toString());
		if (activity.pendingPosition != currentPosition) {
			activity.pendingPosition = currentPosition;
			activity.subTitle.setY(0);
			// This relies on at least one item being visible, since the position indexes
			// pinYinList directly.
			activity.subTitle.setText(activity.pinYinList.get(currentPosition).getL());
			if (activity.isScrolling) {
				activity.subTitle.setTypeface(!activity.pinYinList.get(currentPosition).isSelect ? App.regularTypeface : App.boldTypeface);
				activity.subTitle.setSelected(activity.pinYinList.get(currentPosition).isSelect);
			} else if (activity.isFirstLoad != activity.pinYinList.get(currentPosition).isSelect) {
				activity.subTitle.setTypeface(!activity.pinYinList.get(currentPosition).isSelect ? App.regularTypeface : App.boldTypeface);
				activity.subTitle.setSelected(activity.pinYinList.get(currentPosition).isSelect);
			}
			activity.isScrolling = false;
			activity.isFirstLoad = activity.pinYinList.get(currentPosition).isSelect;
		} else {
			activity.subTitle.setY(0);
		}
		// Push the sticky header up while the next section reaches it
		View itemView = activity.layoutManager.findViewByPosition(activity.pendingPosition + 1);
		// Example: with a 40 px header and the next item's top at 25, the header moves to y = -(40
		// - 25) = -15. Once that top passes 40, the header goes back to 0.
		if (itemView != null) {
			if (itemView.getTop() <= activity.pendingIndex) {
				activity.subTitle.setY(-(activity.pendingIndex - itemView.getTop()));
			} else {
				activity.subTitle.setY(0);
			}
		}
	}
}
