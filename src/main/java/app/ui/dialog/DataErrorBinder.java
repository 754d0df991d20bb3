package app.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;

import app.base.BaseActivity;

import o.a.a.g_2;
import o.a.a.v;

/**
 * The activity must be a BaseActivity, or the casts in a throw ClassCastException.
 */
public final class DataErrorBinder implements v.b {

    public final Activity activity;

    public DataErrorBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2 holder) {
        // Both ids must exist in the holder's layout.
        TextView btn_update = holder.c(R.id.btn_update);
        TextView iv_data_error_close = holder.c(R.id.iv_data_error_close);

        ((BaseActivity) activity).addScaleTouch(btn_update);
        ((BaseActivity) activity).addScaleTouch(iv_data_error_close);
    }
}
