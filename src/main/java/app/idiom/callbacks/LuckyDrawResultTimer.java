package app.idiom.callbacks;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import o.a.a.g_2;

/**
 * Second phase: keeps stepping the highlight, then clears drawTimer and shows the result dialog.
 */
public class LuckyDrawResultTimer extends CountDownTimer {
    public final LuckyDrawActivity activity;

    public LuckyDrawResultTimer(LuckyDrawActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.prizeAdapter.highlightPosition = (activity.prizeAdapter.highlightPosition == 8) ? 0 : activity.prizeAdapter.highlightPosition+1;
        activity.prizeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        activity.drawTimer.cancel();
        activity.drawTimer = null;
        // prizeValue is read once here; -1 is the VIP reward, as LuckyDrawNumBinder and
        // LuckyDrawRewardCallback treat it.
        int count = activity.prizeValue;

        g_2 resultDialog = new g_2(activity);
        resultDialog.b(R.layout.dialog_lucky_draw_result);
        resultDialog.a(ContextCompat.getColor(activity, R.color.b_20));
        resultDialog.b(false);
        resultDialog.a(new ResultDialogAnimator(activity));
        resultDialog.a(new LuckyDrawNumBinder(activity, count));
        // The confirm view passes the captured count to claimPrize; the ll_no view closes the
        // dialog.
        resultDialog.a(R.id.tv_enter, (dialog, v) -> {
            activity.claimPrize(count, dialog, v);
        });
        resultDialog.b(R.id.ll_no, (dialog, v) -> {
            activity.closeDialog(dialog, v);
        });
        resultDialog.b();
    }
}
