/*
 * Loading dialog with the MyProgressDialog style and the simple progress layout, set up in full in
 * the constructor; isCanCancel decides whether the user can cancel it with the back key.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.os5a.no72m.cl7.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(@NonNull Context context, boolean isCanCancel) {
        super(context, R.style.MyProgressDialog);
        setContentView(R.layout.dialog_progress_simple);
        TextView mTv = findViewById(R.id.tv_message);
        setCancelable(isCanCancel);
    }
}
