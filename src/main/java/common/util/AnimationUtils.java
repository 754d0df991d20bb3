package common.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.os5a.no72m.cl7.R;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.dialog.ProgressDialog;
import layer.dialog.core.LayerDialog;
import support.utils.DensityUtils;

/**
 * Small helpers shared by the screens: dialog animations, the loading dialog, statistics events,
 * dates, network state and text.
 */
public class AnimationUtils {

    public static ProgressDialog loadingDialog;

    /**
     * A dialog's content zooms in from 80% while fading in.
     */
    public static Animator createInAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1f),
                ObjectAnimator.ofFloat(target, "alpha", 0f, 1f));
        return set;
    }

    public static Animator createOutAnim(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(target, "scaleY", 1f, 0.8f),
                ObjectAnimator.ofFloat(target, "alpha", 1f, 0f));
        return set;
    }

    public static Animator fadeIn(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
    }

    public static Animator fadeOut(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
    }

    /**
     * Shows the one loading dialog, replacing any that is open. An empty message keeps the
     * layout's own text.
     */
    public static void showLoadingDialog(Context context, String msg, boolean cancelable) {
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(context, cancelable);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) loadingDialog.findViewById(R.id.tv_message)).setText(msg);
        }
        loadingDialog.show();
    }

    /**
     * Safe from any thread: Dialog.dismiss posts itself to the dialog's thread.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Statistics event; no statistics service is linked, so it goes to the log.
     */
    public static void onEvent(Context context, String eventId) {
        Log.i("event", eventId);
    }

    /**
     * The day of a time as "yyyy-MM-dd", used as a once-a-day key.
     */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * 1 when there is no connected network, 0 otherwise.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 0 : 1;
    }

    /**
     * Sets the text under the view's current line limit; text past the limit ends in "...". The
     * cut is made once the view is laid out.
     */
    public static void setCollapsibleText(TextView textView, String text) {
        textView.setText(text);
        textView.post(() -> {
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            int maxLines = textView.getMaxLines();
            if (width <= 0) return;
            Layout layout = new StaticLayout(text, textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
            if (layout.getLineCount() > maxLines) {
                int end = Math.max(0, layout.getLineEnd(maxLines - 1) - 3);
                textView.setText(text.substring(0, end) + "...");
            }
        });
    }

    /**
     * Binds the privacy notice: its text links to the user agreement and the privacy policy.
     */
    public static void applyDialogView(Activity activity, LayerDialog layer) {
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = "欢迎使用" + DensityUtils.getAppName() + "！在使用前请您仔细阅读" + agreement + "和"
                + privacy + "，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。";
        SpannableString content = new SpannableString(text);
        int start = text.indexOf(agreement);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BFYMethod.openUrl(activity, UrlType.UrlTypeUserAgreement);
            }
        }, start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BFYMethod.openUrl(activity, UrlType.UrlTypePrivacy);
            }
        }, start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvContent = layer.getView(R.id.tv_content);
        tvContent.setText(content);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void handleBack(Activity activity) {
        activity.finish();
    }

    /**
     * Lets the screen below show through while this one is swiped away.
     */
    public static void convertToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
