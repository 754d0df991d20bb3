package app.base;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import i.a.f_2;

import java.util.Map;

import app.marker.e_2;

/**
 * Relative paths; each call takes all of its parameters as one map built by the caller.
 */
public interface ApiService {
    @e_2("hanyu/ajax/sugs")
    f_2<SearchBen> searchSuggestions(@q.l0.r Map<String, String> query);

    @e_2("hanyu/ajax/search_list")
    f_2<GatherDataMoldel> searchList(@q.l0.r Map<String, String> map);

}
