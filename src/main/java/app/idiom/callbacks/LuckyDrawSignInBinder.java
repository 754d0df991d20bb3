/*
 * Fills the sign-in success dialog. It reads a query count from SPUtils and shows it in the
 * description, sets the button text, and then writes -1 back to the same key.
 */
package app.idiom.callbacks;

import android.annotation.SuppressLint;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import com.blankj.utilcode.util.SPUtils;

import layer.dialog.core.LayerDialog;
import lib.text.outline.helper.TextBuilder;

public class LuckyDrawSignInBinder implements LayerDialog.Binder {
    public LuckyDrawSignInBinder(LuckyDrawActivity activity) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(LayerDialog layer) {
        MyTextViewRegular tv_desc = (MyTextViewRegular) layer.getView(R.id.tv_desc);
        // The count is read with a default of -1, so if nothing was stored the text shows -1.
        tv_desc.setText(TextBuilder.from("成功领取")
                .append(SPUtils.getInstance().getInt("isShowSignInSuccessAnyLayer", -1))
                .append("次查询").toString());
        ((MyTextViewBold) layer.getView(R.id.tv_continue)).setText("我知道了");
        // Writing -1 after the count is shown uses it up, so a later bind without a new stored
        // count shows -1.
        SPUtils.getInstance().put("isShowSignInSuccessAnyLayer", -1);
    }
}
