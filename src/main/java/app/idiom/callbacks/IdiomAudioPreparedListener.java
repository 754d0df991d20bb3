/*
 * Prepared listener for the idiom detail player; onPrepared does nothing, so preparing alone never
 * starts playback.
 */
package app.idiom.callbacks;

import android.media.MediaPlayer;

import com.belnorex.dictionaries.activity.IdiomDetailActivity;

public class IdiomAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public IdiomAudioPreparedListener(IdiomDetailActivity activity) {

    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }
}
