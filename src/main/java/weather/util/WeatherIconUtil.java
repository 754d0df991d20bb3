/*
 * Maps numeric weather condition codes, passed as strings, to mipmap icon resource ids in two icon
 * sets. Codes 0, 1, 3 and 13 get separate night images. Both lookups parse the code with
 * Integer.parseInt and list codes 0 to 31 in the same groups, sending everything else to a
 * fallback icon. A text color chooser and an "HH-mm" formatter sit alongside them.
 */
package weather.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

import com.os5a.no72m.cl7.R;

import java.text.SimpleDateFormat;

public class WeatherIconUtil {
    /**
     * Formats 24-hour time with a dash separator, so 9:05 in the evening becomes "21-05"; the
     * instance is static and shared by every caller.
     */
    public @SuppressLint("SimpleDateFormat") static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH-mm");

    /**
     * A null or empty type short-circuits to the daytime clear icon; any other non-numeric text
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int
    getWeatherIcon(String type, boolean isNight) {
        if (TextUtils.isEmpty(type)) {
            return R.mipmap.ic_2_qing_bai;
        }
        int code = Integer.parseInt(type);
        // Fall-through cases let several codes share one icon, for example 9 through 12 and 23
        // through 25 all return ic_2_dayu; only 0, 1, 3 and 13 consult isNight.
        switch (code) {
            case 0: // 晴
                return isNight ? R.mipmap.ic_2_qing_wanshang : R.mipmap.ic_2_qing_bai;
            case 1: // 多云
                return isNight ? R.mipmap.ic_2_duoyun_wanshang : R.mipmap.ic_2_duoyun_bai;
            case 2: // 阴
                return R.mipmap.ic_2_yin_bai;
            case 3: // 阵雨
                return isNight ? R.mipmap.ic_2_zhenyu_wanshang : R.mipmap.ic_2_zhenyu_bai;
            case 4: // 雷阵雨
                return R.mipmap.ic_2_leizhenyu;
            case 5: // 冰雹
                return R.mipmap.ic_2_bingbao;
            case 6: // 雨夾雪
            case 19:
                return R.mipmap.ic_2_yujiaxue;
            case 7: // 小雨
            case 21:
                return R.mipmap.ic_2_xiaoyu;
            case 8: // 中雨
            case 22:
                return R.mipmap.ic_2_zhongyu;
            case 9: // 大雨
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return R.mipmap.ic_2_dayu;
            case 13: // 阵雪
                return isNight ? R.mipmap.ic_2_zhenxue_wanshang : R.mipmap.ic_2_zhenxue_bai;
            case 14: // 小雪
            case 26:
                return R.mipmap.ic_2_xiaoxue;
            case 15: // 中雪
            case 27:
                return R.mipmap.ic_2_zhongxue;
            case 16: // 大雪
            case 17:
            case 28:
                return R.mipmap.ic_2_daxue;
            case 18: // 雾
                return R.mipmap.ic_2_wu;
            case 20: // 龙卷风
            case 31:
                return R.mipmap.ic_2_longjuanfeng;
            case 29: // 灰尘
            case 30:
                return R.mipmap.ic_2_huichen;
            // Every code from 0 to 31 has its own case above, so this branch catches 53 and any
            // code outside that range, including negatives.
            case 53:
            default: // 霾
                return R.mipmap.ic_2_mai;
        }
    }

    /**
     * Returns a color resource id rather than a resolved ARGB value, and the choice depends on
     * isNight alone.
     */
    public static int getTextColor(boolean isNight, boolean alertOrBigIcon) {
        return isNight ? R.color.color_ffffff_100 : R.color.color_ffffff_50;
    }

    /**
     * Uses the same code grouping as getWeatherIcon but draws from the ic_4 set; there is no empty
     * check here, so null or "" makes Integer.parseInt throw NumberFormatException.
     */
    @DrawableRes
    public static int getWeatherIconAlt(String type, boolean isNight) {
        int code = Integer.parseInt(type);
        switch (code) {
            case 0: // 晴
                return isNight ? R.mipmap.ic_4_qing_wanshang : R.mipmap.ic_4_qing_bai;
            case 1: // 多云
                return isNight ? R.mipmap.ic_4_duoyun_wanshang : R.mipmap.ic_4_duoyun_bai;
            case 2: // 阴
                return R.mipmap.ic_4_yin;
            case 3: // 阵雨
                return isNight ? R.mipmap.ic_4_zhenyu_wanshang : R.mipmap.ic_4_zhenyu_bai;
            case 4: // 雷阵雨
                return R.mipmap.ic_4_leizhenyu;
            case 5: // 冰雹
                return R.mipmap.ic_4_bingbao;
            case 6: // 雨夾雪
            case 19:
                return R.mipmap.ic_4_yujiaxue;
            case 7: // 小雨
            case 21:
                return R.mipmap.ic_4_xiaoyu;
            case 8: // 中雨
            case 22:
                return R.mipmap.ic_4_zhongyu;
            case 9: // 大雨
            case 10:
            case 11:
            case 12:
            case 23:
            case 24:
            case 25:
                return R.mipmap.ic_4_dayun;
            case 13: // 阵雪
                return isNight ? R.mipmap.ic_4_zhenxue_wanshang : R.mipmap.ic_4_zhenxue_bai;
            case 14: // 小雪
            case 26:
                return R.mipmap.ic_4_xiaoxue;
            case 15: // 中雪
            case 27:
                return R.mipmap.ic_4_zhongxue;
            case 16: // 大雪
            case 17:
            case 28:
                return R.mipmap.ic_4_daxue;
            case 18: // 雾
                return R.mipmap.ic_4_wu;
            case 20: // 龙卷风
            case 31:
                return R.mipmap.ic_4_longjuanfeng;
            case 29: // 灰尘
            case 30:
                return R.mipmap.ic_4_huichen;
            // Codes outside 0 to 31 land here, with 33 and 53 included, and all give ic_4_mai.
            case 33:
            case 53:
            default: // 霾
                return R.mipmap.ic_4_mai;
        }
    }
}
