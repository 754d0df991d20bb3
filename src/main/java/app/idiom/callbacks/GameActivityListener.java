/*
 * Implements GameListHolder.GameListListener and keeps the game activity it was built with; its
 * body declares no listener methods.
 */
package app.idiom.callbacks;

import com.belnorex.dictionaries.activity.IdiomGameActivity;

import app.idiom.core.adapters.GameListHolder;

public class GameActivityListener implements GameListHolder.GameListListener {
    public final IdiomGameActivity activity;

    public GameActivityListener(IdiomGameActivity activity) {
        this.activity = activity;
    }
}
