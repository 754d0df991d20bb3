/*
 * Inflates the title layout into this LinearLayout and shows the given text. Only when
 * isCropEnable is true does the title become tappable through DetailsTitleClickListener.
 */
package app.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;

/**
 * 详情页中的标题 View。
 * 可选地在点击标题时跳转到该标题的详情页。
 */
public class DetailsTitleView extends LinearLayout {
    public DetailsTitleView(Context context, String title, boolean isCropEnable) {
        super(context);
        // Passing this as root attaches the inflated layout directly to this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.details_title_layout, this);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        if (isCropEnable) {
            tvTitle.setOnClickListener(new DetailsTitleClickListener(this,context, title));
        }
    }
}
