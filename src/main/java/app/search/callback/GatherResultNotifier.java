/*
 * Carries one gathered-word result to a RequestResultListener. The constructor captures listener,
 * data and keyword, and run passes them to succeed, so delivery can be posted and executed later
 * on whatever thread runs it.
 */
package app.search.callback;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.http.SearchMethod;

/**
 * 把汇总词语数据转交给 RequestResultListener 的 Runnable。
 */
public final class GatherResultNotifier implements Runnable {

    private final SearchMethod.RequestResultListener listener;
    private final GatherDataMoldel data;
    private final String keyword;

    public GatherResultNotifier(
            SearchMethod.RequestResultListener listener,
            GatherDataMoldel data,
            String keyword
    ) {
        this.listener = listener;
        this.data = data;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        // A null listener makes run a no-op.
        boolean non = (GatherResultNotifier.this.listener == null);
        if (!non) {
            GatherResultNotifier.this.listener.succeed(
                    GatherResultNotifier.this.data,
                    GatherResultNotifier.this.keyword
            );
        }
    }
}
