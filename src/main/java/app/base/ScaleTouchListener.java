package app.base;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * The constructor argument is ignored, so one instance can serve any view.
 */
public class ScaleTouchListener implements View.OnTouchListener {

    public ScaleTouchListener(BaseFragment doc) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 0 is ACTION_DOWN, 1 ACTION_UP and 3 ACTION_CANCEL. Any other action leaves the scale as
        // it is.
        switch (event.getAction()) {
            case 0:
                v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                break;
            case 1:
            case 3:
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                break;
        }
        // Returns false so the view still gets its normal click handling.
        return false;
    }
}
