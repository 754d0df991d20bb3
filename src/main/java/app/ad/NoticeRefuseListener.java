package app.ad;

import android.view.View;

import com.belnorex.dictionaries.activity.SplashActivity;

import layer.dialog.core.LayerDialog;

/**
 * "Refuse" on the privacy notice: closes the notice and the callback finishes the splash screen.
 * The activity is not kept.
 */
public class NoticeRefuseListener implements LayerDialog.ClickListener {
    public final AdEventCallback callback;

    public NoticeRefuseListener(SplashActivity activity, AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(LayerDialog layer, View view) {
        layer.controller.dismiss();
        callback.onAdOpened();
    }
}
