/*
 * Gson type token for List<PinYinSql>, letting a JSON array be read back as a typed list.
 */
package app.idiom.callbacks;

import com.google.gson.reflect.TypeToken;
import com.belnorex.dictionaries.activity.TextListViewActivity;
import com.belnorex.dictionaries.bean.PinYinSql;

import java.util.List;

public class PinYinListTypeToken extends TypeToken<List<PinYinSql>> {
    public PinYinListTypeToken(TextListViewActivity activity) {

    }
}
