/*
 * Takes one page of idioms for the selected category. A non-empty page is appended to the
 * fragment's list; an empty page clears firstLoad. On both success and failure it clears
 * selectedFlag and ends the load-more indicator.
 */
package app.ui.listener.tab;

import com.belnorex.dictionaries.fragment.tab.TypeFragment;
import com.belnorex.dictionaries.http.OnInfoFetchCallback;

import app.ui.type.TypeAdapter;

import java.util.List;

/**
 * 按分类请求成语列表的回调。
 * 成功后把列表加入适配器；返回空列表时清除加载标记。
 */
public class CategoryInfoCallback implements OnInfoFetchCallback.getCateInfo {
    public final TypeFragment fragment;

    public CategoryInfoCallback(TypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<String> list) {
        if (list.size() > 0) {
            fragment.idioms.addAll(list);
        } else {
            // An empty page clears firstLoad. That stops TypeRefreshListener from advancing the
            // page and skips the adapter refresh below.
            fragment.firstLoad = false;
        }
        fragment.selectedFlag = false;
        fragment.mRefreshLayout.finishLoadMore(true);

        // While firstLoad holds, the adapter is rebuilt from the whole accumulated list; for
        // example, 20 stored plus 10 new gives 30 items.
        if (!fragment.firstLoad) return;
        TypeAdapter adapter = fragment.rightAdapter;
        if (adapter != null) {
            List<String> idioms = fragment.idioms;
            if (idioms != null) {
                adapter.items.clear();
                if (idioms.size() > 0) {
                    adapter.items.addAll(idioms);
                }
                adapter.notifyDataSetChanged();
                fragment.rightAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failure(Error e) {
        fragment.selectedFlag = false;
        // finishLoadMore(false) marks the load as failed, and the stored list is left untouched.
        fragment.mRefreshLayout.finishLoadMore(false);
    }
}
