/*
 * Opens the detail page for one fixed title. The stored context is cast to BFYBaseActivity, so it
 * must be such an activity or the click throws ClassCastException.
 */
package app.ad;

import android.content.Context;
import android.view.View;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.belnorex.dictionaries.activity.DetailsActivity;

public class DetailsTitleClickListener implements View.OnClickListener{
    public final Context context;
    public final String title;

    public DetailsTitleClickListener(DetailsTitleView detailsTitleView, Context context, String title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        // 打开该标题对应的详情页
        DetailsActivity.startWordDetail((BFYBaseActivity) context, title);
    }
}
