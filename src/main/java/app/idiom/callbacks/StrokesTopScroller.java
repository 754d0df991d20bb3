/*
 * Smooth scroller snapping vertically to start: a scroll ends with the target item's top edge at
 * the top of the list.
 */
package app.idiom.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.belnorex.dictionaries.activity.StrokesActivity;

public class StrokesTopScroller extends LinearSmoothScroller {

    public StrokesTopScroller(StrokesActivity activity, Context context) {
        super(context);
    }

    @Override
    public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
