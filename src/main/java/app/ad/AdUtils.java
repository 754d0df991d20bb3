/*
 * Helpers for ad gating and asset text. shouldShowAd needs review state off and the ad switch on.
 * allowNavigation lets callers skip ads when ads are off or the user is VIP, and AdManager checks
 * it before any reward video. readAssetText loads an asset as one string.
 */
package app.ad;

import android.content.Context;

import com.raldator.zh.bafenyilib.BFYMethod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AdUtils {
    /**
     * Twenty-one fixed sayings, at indexes 0 to 20.
     */
    public static final String []quotes = {
            "千里之行，始于足下。",
            "读书百遍，其义自见。",
            "近朱者赤，近墨者黑。",
            "一言之美，贵于千金。",
            "蚁穴虽小，溃之千里。",
            "劳于读书，逸于作文。",
            "以诚感人者，人亦诚而应。",
            "先知三日，富贵十年。",
            "冰冻三尺，非一日之寒。",
            "君子拙于不知己，而信于知己。",
            "不傲才以骄人，不以宠而作威。",
            "自我控制是最强者的本能。",
            "没有热忱，世间便无进步。",
            "与其临渊羡鱼，不如退而结网。",
            "得不为喜，去不为恨。",
            "唯有行动才能改造命运。",
            "机不可失，时不再来。",
            "祸福无门，唯人自召。",
            "君子赠人以言，庶人赠人以财",
            "与朋友交，言而有信。",
            "成功无须解释，失败却有许多托辞。"
    };
    public interface ParamsCallback {

    }
    /**
     * Joins lines with their line breaks dropped, so a multi-line file comes back as one line. On
     * IOException it logs the error and returns whatever was read so far, which may be empty.
     */
    public static String readAssetText(String fileName, Context context) {
        BufferedReader bufferedReader = null;
        StringBuilder resultBuilder = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                resultBuilder.append(temp);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultBuilder.toString();
    }
    public static boolean shouldShowAd(){
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }
    // 不需要展示广告或已是会员时返回 true
    public static boolean allowNavigation(){
        // VIP status is checked only when ads would otherwise show, because || stops at the first
        // true operand.
        return !shouldShowAd() || VipManager.getInstance().isVip();
    }
}
