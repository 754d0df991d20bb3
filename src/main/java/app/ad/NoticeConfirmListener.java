package app.ad;

import android.view.View;

import layer.dialog.core.LayerDialog;

/**
 * "Agree" on the privacy notice: closes the notice and continues the start-up.
 */
public class NoticeConfirmListener implements LayerDialog.ClickListener {
    public final AdEventCallback callback;

    public NoticeConfirmListener(AdEventCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(LayerDialog layer, View view) {
        layer.controller.dismiss();
        callback.onAdClosed();
    }
}
