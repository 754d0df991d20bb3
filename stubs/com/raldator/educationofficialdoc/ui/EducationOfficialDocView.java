// Stand-in for the maker's education/official-document content view
// (com.raldator.educationofficialdoc.ui.EducationOfficialDocView), which is not served. Its
// content can't be had here, so init shows a plain notice in its place.
package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public class EducationOfficialDocView extends FrameLayout {

    private final TextView textView;

    public EducationOfficialDocView(Context context) {
        this(context, null);
    }

    public EducationOfficialDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(BFYBaseActivity activity, String appKey) {
        textView.setText("暂无公文内容");
    }
}
