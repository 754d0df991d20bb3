package app.ad;

import android.content.Context;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.belnorex.dictionaries.bean.SpellModel;

import support.utils.DensityUtils;

/**
 * One pronunciation of the character page: shows the pinyin, and a tap hands its audio url to the
 * listener.
 */
public class SpellView extends AppCompatTextView {

    public interface OnSpellClickListener {
        void onClick(String url);
    }

    public SpellView(Context context, SpellModel model, OnSpellClickListener listener) {
        super(context);
        setText(model.title);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setPadding(DensityUtils.dp2px(8), DensityUtils.dp2px(4), DensityUtils.dp2px(8), DensityUtils.dp2px(4));
        setOnClickListener(v -> listener.onClick(model.content));
    }
}
