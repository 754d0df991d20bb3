/*
 * Completion listener that sets firstLoad back to true when the pronunciation finishes, so the
 * play button accepts the next tap.
 */
package app.idiom.callbacks;

import android.media.MediaPlayer;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;

public class IdiomPayCompletionListener implements MediaPlayer.OnCompletionListener {
    public final IdiomDetailActivity activity;

    public IdiomPayCompletionListener(IdiomDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.firstLoad = true;
    }
}
