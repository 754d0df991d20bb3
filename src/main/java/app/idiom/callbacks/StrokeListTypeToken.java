/*
 * Gson type token for List<BiHuaBen>, so a JSON array parses into a typed list.
 */
package app.idiom.callbacks;

import com.google.gson.reflect.TypeToken;
import com.belnorex.dictionaries.activity.StrokesActivity;
import com.belnorex.dictionaries.bean.BiHuaBen;

import java.util.List;

public class StrokeListTypeToken extends TypeToken<List<BiHuaBen>> {
    public StrokeListTypeToken(StrokesActivity activity) {

    }
}
