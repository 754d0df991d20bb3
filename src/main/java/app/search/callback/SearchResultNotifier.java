/*
 * Carries one search result to a RequestResultListener by calling its succeed method with the
 * SearchBen and keyword when run. It mirrors GatherResultNotifier with a different payload type.
 */
package app.search.callback;

import com.belnorex.dictionaries.bean.SearchBen;
import com.belnorex.dictionaries.http.SearchMethod;

/**
 * 把搜索结果转交给 RequestResultListener 的 Runnable。
 */
public final class SearchResultNotifier implements Runnable {

    private final SearchMethod.RequestResultListener listener;
    private final SearchBen bean;
    private final String keyword;

    public SearchResultNotifier(
            SearchMethod.RequestResultListener listener,
            SearchBen bean,
            String keyword
    ) {
        this.listener = listener;
        this.bean = bean;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        // Nothing happens when the listener is null. A null bean or keyword is passed through
        // unchanged.
        boolean non = (SearchResultNotifier.this.listener == null);
        if (!non) {
            SearchResultNotifier.this.listener.succeed(
                    SearchResultNotifier.this.bean,
                    SearchResultNotifier.this.keyword
            );
        }
    }
}
