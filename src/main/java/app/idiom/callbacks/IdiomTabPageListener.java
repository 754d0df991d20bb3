/*
 * Keeps the detail screen's four tab labels and underline in step with the view pager. When a page
 * is selected, the matching label is passed to selectTab together with the other three, and the
 * underline is animated toward the new tab's x position. The previous tab comes from
 * activity.tabIndex, which this listener updates after each selection.
 */
package app.idiom.callbacks;

import android.view.animation.Animation;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;

public class IdiomTabPageListener implements ViewPager.OnPageChangeListener {
    public final IdiomDetailActivity activity;

    public IdiomTabPageListener(IdiomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        Animation animation = null;
        // Page 0 targets x 0; pages 1 to 3 use the stored tabPos1X, tabPos2X and tabPos3X, in the
        // order basic, story, synonym, example.
        switch (position) {
            case 0:
                IdiomDetailActivity.selectTab(activity, activity.tv_detail_basic,
                        new TextView[]{activity.tv_detail_story, activity.tv_detail_synonym, activity.tv_detail_example});
                animation = IdiomDetailActivity.createTabAnimation(activity, activity.tabIndex, 0);
                break;
            case 1:
                IdiomDetailActivity.selectTab(activity, activity.tv_detail_story,
                        new TextView[]{activity.tv_detail_basic, activity.tv_detail_synonym, activity.tv_detail_example});
                animation = IdiomDetailActivity.createTabAnimation(activity, activity.tabIndex, activity.tabPos1X);
                break;
            case 2:
                IdiomDetailActivity.selectTab(activity, activity.tv_detail_synonym,
                        new TextView[]{activity.tv_detail_story, activity.tv_detail_basic, activity.tv_detail_example});
                animation = IdiomDetailActivity.createTabAnimation(activity, activity.tabIndex, activity.tabPos2X);
                break;
            case 3:
                IdiomDetailActivity.selectTab(activity, activity.tv_detail_example,
                        new TextView[]{activity.tv_detail_story, activity.tv_detail_synonym, activity.tv_detail_basic});
                animation = IdiomDetailActivity.createTabAnimation(activity, activity.tabIndex, activity.tabPos3X);
                break;
        }
        // tabIndex is updated only after the animation is built, so createTabAnimation receives
        // the old index, e.g. 0 when moving to page 2 along with tabPos2X.
        activity.tabIndex = position;
        // fillAfter keeps the underline where the 300 ms animation ends instead of snapping back
        // to its start.
        animation.setFillAfter(true);
        animation.setDuration(300);
        activity.img_tab_line.startAnimation(animation); //开始动画
    }
}
