/*
 * Fills the draw result dialog with the prize amount captured at construction.
 */
package app.idiom.callbacks;

import android.annotation.SuppressLint;
import android.view.View;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import layer.dialog.core.LayerDialog;

public class LuckyDrawNumBinder implements LayerDialog.Binder {
    public final int count;

    public LuckyDrawNumBinder(LuckyDrawActivity activity, int count) {
        this.count = count;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(LayerDialog dialog) {
        // A count of -1 stands for the VIP prize: the number view shows VIP会员 and the trailing
        // unit view is hidden; any other count, e.g. 5, is shown as the text 5 with the unit left
        // visible.
        if (count == -1) {
            ((MyTextViewBold) dialog.getView(R.id.tv_num)).setText("VIP会员");
            ((MyTextViewBold) dialog.getView(R.id.tv_num_end)).setVisibility(View.GONE);
        } else {
            ((MyTextViewBold) dialog.getView(R.id.tv_num)).setText(count + "");
        }
    }
}
