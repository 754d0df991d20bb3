/*
 * Smooth scroller whose vertical snap preference is SNAP_TO_START, so the target item ends with
 * its top aligned to the list's top.
 */
package app.idiom.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.belnorex.dictionaries.activity.StrokesActivity;

public class StrokesSnapScroller extends LinearSmoothScroller {

    public StrokesSnapScroller(StrokesActivity activity, Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
