// Stands in for SmartRefreshLayout 1.x's OnLoadMoreListener (com.scwang.smartrefresh, obfuscated
// h.q.a.a.g.b), whose served builds need the old support library: told when the list wants more.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
