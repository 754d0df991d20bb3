/*
 * On each load-more gesture, requests the current category's idioms for fragment.page.
 * CategoryInfoCallback then applies the result to the fragment.
 */
package app.ui.listener.tab;

import androidx.annotation.NonNull;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.belnorex.dictionaries.fragment.tab.TypeFragment;
import com.belnorex.dictionaries.http.InfoService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 类型分类页的加载监听器。
 * 按类型和页码请求成语列表。
 */
public class TypeRefreshListener implements OnLoadMoreListener {
    public final TypeFragment fragment;

    public TypeRefreshListener(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances only while firstLoad is true. Once an empty page has cleared it, the
        // same page number is requested again; for example, page 3 stays 3.
        if (fragment.firstLoad) {
            fragment.page++;
        }
        BFYBaseActivity activity = (BFYBaseActivity) fragment.getActivity();
        // The page number is sent as decimal text, and the host activity must be a BFYBaseActivity
        // for the cast to succeed.
        InfoService.getIdiomByType(activity, fragment.currentType, new StringBuilder().append(fragment.page).toString(), new CategoryInfoCallback(fragment));
    }
}
