/*
 * Once the media player reports that it is prepared, starts playback on the UI thread.
 */
package app.idiom.callbacks;

import android.media.MediaPlayer;

import com.belnorex.dictionaries.activity.DetailsActivity;

public class DetailsPlayerListener implements MediaPlayer.OnPreparedListener {
	public final DetailsActivity activity;

	public DetailsPlayerListener(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Playback uses the activity's mediaPlayer field rather than the mp argument, so
				// this listener belongs on that same player.
				activity.mediaPlayer.start();
			}
		});
	}
}
