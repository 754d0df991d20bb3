/*
 * Opens the detail screen for a tapped idiom row. The text comes from the row's
 * tv_type_right_idiom view, and the context comes from the fragment held by the adapter's
 * listener, which must be a TypeItemClickListener. Taps that come too quickly are ignored.
 */
package app.ui.type;

import android.view.View;
import android.widget.TextView;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.IdiomDetailActivity;

import app.base.BaseFragment;
import app.ui.listener.tab.TypeItemClickListener;

public class IdiomClickListener implements View.OnClickListener {
    public final TypeAdapter adapter;

    public IdiomClickListener(TypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (BaseFragment.isFastClick()) {
            return;
        }
        TextView textView = view.findViewById(R.id.tv_type_right_idiom);
        TypeAdapter.TypeListener listener = adapter.listener;
        String text = textView.getText().toString();
        IdiomDetailActivity.start(((TypeItemClickListener) listener).fragment.getContext(), text);
    }
}
