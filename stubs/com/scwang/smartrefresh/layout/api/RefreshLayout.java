// Stands in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, obfuscated
// h.q.a.a.a.i_2), whose served builds need the old support library: what callers may ask of the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the current load, so the end of the list can ask for more again. */
    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMore();
}
