/*
 * Second phase of the lucky draw: it keeps stepping the highlight around the prize grid, then
 * shows the result dialog. LuckyDrawSpinTimer starts it and stores it in activity.drawTimer.
 */
package app.idiom.callbacks;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.os5a.no72m.cl7.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import layer.dialog.core.LayerDialog;

public class LuckyDrawResultTimer extends CountDownTimer {
    public final LuckyDrawActivity activity;

    public LuckyDrawResultTimer(LuckyDrawActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The highlight moves one cell per tick through positions 0 to 8, wrapping from 8 back to
        // 0.
        activity.prizeAdapter.highlightPosition = (activity.prizeAdapter.highlightPosition == 8) ? 0 : activity.prizeAdapter.highlightPosition+1;
        activity.prizeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // drawTimer refers to this timer; it is cancelled and cleared so the activity no longer
        // holds a draw timer.
        activity.drawTimer.cancel();
        activity.drawTimer = null;
        // The prize value is read once and captured by both the binder and the enter-button
        // handler, so both see the same count.
        int count = activity.prizeValue;

        LayerDialog resultDialog = new LayerDialog(activity);
        resultDialog.setContentView(R.layout.dialog_lucky_draw_result);
        resultDialog.setBackgroundColor(ContextCompat.getColor(activity, R.color.b_20));
        // Back cannot close the dialog; it closes through tv_enter, which claims the prize, or
        // ll_no, which calls closeDialog.
        resultDialog.setBackCancelable(false);
        resultDialog.setAnimator(new ResultDialogAnimator(activity));
        resultDialog.setBinder(new LuckyDrawNumBinder(activity, count));
        resultDialog.setClickListener(R.id.tv_enter, (dialog, v) -> {
            activity.claimPrize(count, dialog, v);
        });
        resultDialog.setDismissClickListener(R.id.ll_no, (dialog, v) -> {
            activity.closeDialog(dialog, v);
        });
        resultDialog.show();
    }
}
