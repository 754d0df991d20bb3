/*
 * First phase of the lucky draw: it steps the highlight around the grid, then picks the cell to
 * stop on and hands over to LuckyDrawResultTimer.
 */
package app.idiom.callbacks;

import android.os.CountDownTimer;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import java.util.Random;

public class LuckyDrawSpinTimer extends CountDownTimer {
    public final LuckyDrawActivity activity;

    public LuckyDrawSpinTimer(LuckyDrawActivity activity, long millisInFuture, long countDownInterval) {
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
        // The highlight is cleared to -1, so the result timer's first tick moves it to 0.
        activity.prizeAdapter.highlightPosition = -1;
        activity.prizeAdapter.notifyDataSetChanged();
        Random r = new Random();
        // n picks one of two cells for prize types 0, 1, 3 and the default case; type 2 always
        // targets cell 6.
        int n = r.nextInt(2);
        int position;
        switch (activity.prizeType) {
            case 0:
                position = (n == 0) ? 2 : 8;
                break;
            case 1:
                position = (n == 0) ? 1 : 5;
                break;
            case 2:
                position = 6;
                break;
            case 3:
                position = (n == 0) ? 4 : 9;
                break;
            default:
                position = (n == 0) ? 3 : 7;
                break;
        }


        // The second phase lasts position × 300 ms with 300 ms ticks; e.g. prize type 0 with n 1
        // gives position 8 and 2400 ms.
        activity.drawTimer = new LuckyDrawResultTimer(activity, (position * 300), 300);
        activity.drawTimer.start();
    }
}
