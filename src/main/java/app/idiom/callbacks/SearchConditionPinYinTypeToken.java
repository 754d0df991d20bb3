/*
 * Gson type token whose anonymous-subclass form keeps the generic type List<PinYinSql>, so a JSON
 * array can be deserialized into that list type.
 */
package app.idiom.callbacks;

import com.google.gson.reflect.TypeToken;
import com.belnorex.dictionaries.activity.SearchConditionActivity1;
import com.belnorex.dictionaries.bean.PinYinSql;

import java.util.List;

public class SearchConditionPinYinTypeToken extends TypeToken<List<PinYinSql>> {
	public SearchConditionPinYinTypeToken(SearchConditionActivity1 activity) {
	}
}
