/*
 * Sends two search requests through the Retrofit ApiService from RxService and reports back on the
 * UI thread. Each method builds its query parameters in a LinkedHashMap, so they keep insertion
 * order, then starts a thread that subscribes to the request on the io scheduler. A result is
 * handed to a SearchResultNotifier or GatherResultNotifier runnable along with the query word; any
 * error calls listener.error(404) when a listener is set.
 */
package com.belnorex.dictionaries.http;

import androidx.fragment.app.FragmentActivity;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import app.base.ApiService;
import app.search.callback.GatherResultNotifier;
import app.search.callback.SearchResultNotifier;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class SearchMethod {

    /**
     * succeed receives the parsed response and the word that was queried; error receives a code,
     * which is always 404 in this class.
     */
    public interface RequestResultListener<T> {
        void succeed(T data, String wd);

        void error(int num);
    }

    public static void getSearch(FragmentActivity activity, String search, RequestResultListener listener) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("mainkey", search);
        // The new thread only subscribes; subscribeOn moves the request itself onto an io thread,
        // so onNext and onError run there and must post to the UI thread.
        new Thread(() -> RxService.createApi(ApiService.class).searchSuggestions(map).subscribeOn(Schedulers.io()).subscribe(new Observer<SearchBen>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                activity.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.error(404);
                    }
                });
            }

            @Override
            public void onNext(SearchBen bean) {
                activity.runOnUiThread(new SearchResultNotifier(listener, bean, search));
            }

            @Override
            public void onComplete() {
            }
        })).start();

    }


    public static void getGatherData(FragmentActivity activity, String wd, RequestResultListener listener) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("wd", wd);
        map.put("from", "poem");
        map.put("pn", "1");
        Random from = new Random();
        // The _ parameter is 13 followed by nine random digits from 0 to 9, e.g. 13 then
        // 0,4,8,2,1,5,9,3,7 gives 13048215937; leading zeros are kept because each digit is
        // appended as text.
        map.put("_", "13" + new StringBuilder().append(from.nextInt(10)).append(from.nextInt(10))
                .append(from.nextInt(10)).append(from.nextInt(10)).append(from.nextInt(10))
                .append(from.nextInt(10)).append(from.nextInt(10)).append(from.nextInt(10)).append(from.nextInt(10)).toString());
        new Thread(() -> RxService.createApi(ApiService.class).searchList(map)
                .subscribeOn(Schedulers.io()).subscribe(new Observer<GatherDataMoldel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.runOnUiThread(() -> {
                            if (listener != null) {
                                listener.error(404);
                            }
                        });
                    }

                    @Override
                    public void onNext(GatherDataMoldel data) {
                        activity.runOnUiThread(new GatherResultNotifier(listener, data, wd));
                    }

                    @Override
                    public void onComplete() {
                    }
                })).start();
    }

}
