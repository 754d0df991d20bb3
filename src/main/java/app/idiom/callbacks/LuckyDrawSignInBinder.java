package app.idiom.callbacks;

import android.annotation.SuppressLint;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import h.a.a.a.TextBuilder;
import h.d.a.a.PreferenceStore;

import o.a.a.g_2;
import o.a.a.v;

/**
 * Fills in the text of the sign-in success layer.
 */
public class LuckyDrawSignInBinder implements v.b {
    public LuckyDrawSignInBinder(LuckyDrawActivity activity) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(g_2 layer) {
        MyTextViewRegular tv_desc = (MyTextViewRegular) layer.c(R.id.tv_desc);
        tv_desc.setText(TextBuilder.create("成功领取")
                .append(PreferenceStore.getInstance().getInt("isShowSignInSuccessAnyLayer", -1))
                .append("次查询").toString());
        ((MyTextViewBold) layer.c(R.id.tv_continue)).setText("我知道了");
        // Reset after display so the count shows only once; -1 is also the default read above when
        // the key is missing.
        PreferenceStore.getInstance().put("isShowSignInSuccessAnyLayer", -1);
    }
}
