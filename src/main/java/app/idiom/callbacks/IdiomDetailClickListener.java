/*
 * Handles clicks on the idiom detail screen: the back button finishes the activity and the play
 * button starts the pronunciation.
 */
package app.idiom.callbacks;

import android.view.View;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomDetailActivity;

import app.base.BaseActivity2;

public class IdiomDetailClickListener implements BaseActivity2.ClickListener {
    public final IdiomDetailActivity activity;

    public IdiomDetailClickListener(IdiomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks that BaseActivity2.isFastClick flags are dropped before the view id is checked.
        if (BaseActivity2.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.img_back) {
            activity.finish();
        } else if (id == R.id.img_detail_pay) {
            // firstLoad gates playback: it is cleared here and set again only when playback
            // completes, so taps during playback do nothing.
            if (activity.firstLoad) {
                activity.firstLoad = false;
                activity.img_detail_pay.setBackgroundResource(R.mipmap.detail_paying);
                activity.img_detail_pay.setImageResource(R.mipmap.detail_paying_text);
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.start();
                }
            }
        }
    }
}
