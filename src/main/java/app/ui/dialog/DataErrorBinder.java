/*
 * Binds the data-error dialog by passing its update button and close view to the hosting
 * activity's addScaleTouch. The activity given to the constructor must be an
 * app.base.BaseActivity, or bind throws a ClassCastException.
 */
package app.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;

import app.base.BaseActivity;

import layer.dialog.core.LayerDialog;

public final class DataErrorBinder implements LayerDialog.Binder {

    public final Activity activity;

    public DataErrorBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(LayerDialog holder) {
        TextView btn_update = holder.getView(R.id.btn_update);
        TextView iv_data_error_close = holder.getView(R.id.iv_data_error_close);

        ((BaseActivity) activity).addScaleTouch(btn_update);
        ((BaseActivity) activity).addScaleTouch(iv_data_error_close);
    }
}
