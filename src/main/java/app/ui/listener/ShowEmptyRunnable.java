/*
 * Makes the detail fragment's empty-state text visible. It touches a view, so it must run on the
 * main thread.
 */
package app.ui.listener;

import android.view.View;

import com.belnorex.dictionaries.fragment.DetailsFragment;

/**
 * 显示详情页的空数据提示视图。
 */
public class ShowEmptyRunnable implements Runnable {
    public final DetailsFragment fragment;

    public ShowEmptyRunnable(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tvEmpty.setVisibility(View.VISIBLE);
    }
}
