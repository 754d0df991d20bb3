/*
 * Routes clicks on the four idiom detail tabs. Each known id highlights its own TextView through
 * selectTab, passes the other three to be reset, and moves the ViewPager to the matching page.
 * Pages are ordered basic 0, story 1, synonym 2, example 3, which is not the order of the cases.
 */
package app.idiom.callbacks;

import android.view.View;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomDetailActivity;

import app.base.BaseActivity2;

public class IdiomDetailTabClickListener implements BaseActivity2.ClickListener {
	public final IdiomDetailActivity activity;

	public IdiomDetailTabClickListener(IdiomDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A view id outside these four cases does nothing.
		switch (view.getId()) {
			case R.id.tv_detail_story:
				IdiomDetailActivity.selectTab(activity, activity.tv_detail_story, new TextView[]{activity.tv_detail_basic, activity.tv_detail_synonym, activity.tv_detail_example});
				activity.viewPager.setCurrentItem(1);
				break;

			case R.id.tv_detail_synonym:
				// Example: tapping the synonym tab selects tv_detail_synonym, resets story, basic
				// and example, and shows page 2.
				IdiomDetailActivity.selectTab(activity, activity.tv_detail_synonym, new TextView[]{activity.tv_detail_story, activity.tv_detail_basic, activity.tv_detail_example});
				activity.viewPager.setCurrentItem(2);
				break;

			case R.id.tv_detail_example:
				IdiomDetailActivity.selectTab(activity, activity.tv_detail_example, new TextView[]{activity.tv_detail_story, activity.tv_detail_synonym, activity.tv_detail_basic});
				activity.viewPager.setCurrentItem(3);
				break;

			case R.id.tv_detail_basic:
				IdiomDetailActivity.selectTab(activity, activity.tv_detail_basic, new TextView[]{activity.tv_detail_story, activity.tv_detail_synonym, activity.tv_detail_example});
				// Basic is listed last but maps to the first page, index 0.
				activity.viewPager.setCurrentItem(0);
				break;
		}
	}
}
