/*
 * Lazy-loading fragment base that receives GatherDataMoldel search results and builds Chinese
 * query strings from a word and a tab code. Its succeed and error callbacks do nothing until a
 * subclass overrides them.
 */
package app.base;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.http.SearchMethod;

public abstract class SearchResultFragment extends LazyLoadFragment implements SearchMethod.RequestResultListener<GatherDataMoldel> {

    public String buildQuery(String word, int tabEnd) {
        // Codes 100 to 500, in steps of 100, each append one fixed question phrase to the word;
        // for example 300 gives word + 近义词有哪些. Any other code falls through to an empty string.
        switch (tabEnd) {
            case 100:
                return word + "组词有哪些";
            case 200:
                return word + "成语有哪些";
            case 300:
                return word + "近义词有哪些";
            case 400:
                return word + "反义词有哪些";
            case 500:
                return word + "的造句";
            default:
                break;
        }
        return "";
    }

    @Override
    public void succeed(GatherDataMoldel gatherDataMoldel, String s) {

    }

    @Override
    public void error(int i) {

    }

}
