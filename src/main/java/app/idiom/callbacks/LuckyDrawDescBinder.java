/*
 * Binds the lucky draw description dialog: the description shows the claimed count, e.g. count 3
 * gives 成功领取3次查询, and the continue button reads 马上使用.
 */
package app.idiom.callbacks;

import android.annotation.SuppressLint;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import layer.dialog.core.LayerDialog;

public class LuckyDrawDescBinder implements LayerDialog.Binder {
    public final int count;

    public LuckyDrawDescBinder(LuckyDrawActivity activity, int count) {
        this.count = count;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bind(LayerDialog dialog) {
        ((MyTextViewRegular) dialog.getView(R.id.tv_desc)).setText("成功领取" + count + "次查询");
        ((MyTextViewBold) dialog.getView(R.id.tv_continue)).setText("马上使用");
    }
}
