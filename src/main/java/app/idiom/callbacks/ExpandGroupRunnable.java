/*
 * Expands the first group of the activity's expandable list, with animation, each time it runs;
 * the activity is kept for that call.
 */
package app.idiom.callbacks;

import com.belnorex.dictionaries.activity.TextListViewActivity;

public class ExpandGroupRunnable implements Runnable {
    public final TextListViewActivity activity;

    public ExpandGroupRunnable(TextListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.expandableListView.expandGroup(0, true);
    }
}
