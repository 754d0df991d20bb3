/*
 * Retrofit endpoints under hanyu/ajax: each takes its query parameters as a map and emits the
 * parsed response bean as an RxJava Observable.
 */
package app.base;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {
    @GET("hanyu/ajax/sugs")
    Observable<SearchBen> searchSuggestions(@QueryMap Map<String, String> query);

    @GET("hanyu/ajax/search_list")
    Observable<GatherDataMoldel> searchList(@QueryMap Map<String, String> map);

}
