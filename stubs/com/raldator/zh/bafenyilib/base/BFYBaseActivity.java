// Stand-in for the maker SDK's base activity (com.raldator.zh.bafenyilib.base.BFYBaseActivity),
// which is not served. It drives the lifecycle its subclasses expect, sets the status bar through
// the real ImmersionBar, and hands permission results to permissionsLinsten.
package com.raldator.zh.bafenyilib.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BFYBaseActivity extends AppCompatActivity {

    /** Called with every permission result when set. */
    public PermissionsListener permissionsLinsten;

    private SwipeBackLayout swipeBackLayout;

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    /** Runs before super.onCreate, so inflater factories can still be installed. */
    public abstract void onPrepareCreate();

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    /** Light status bar with dark text; subclasses tune it through the three hooks below. */
    public void setBarForWhite() {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(keyboardEnable());
        if (isStatusBarColor()) {
            bar.statusBarColor(android.R.color.white);
        }
        bar.fitsSystemWindows(fitsSystemWindows()).init();
    }

    public boolean isStatusBarColor() {
        return true;
    }

    public boolean fitsSystemWindows() {
        return true;
    }

    public boolean keyboardEnable() {
        return false;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsLinsten != null) {
            permissionsLinsten.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public interface PermissionsListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /** Swipe-back holder: no edge gesture is tracked here, so only finishing has an effect. */
    public static class SwipeBackLayout {
        private final Activity activity;
        public boolean enableGesture = true;

        public SwipeBackLayout(Activity activity) {
            this.activity = activity;
        }

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }

        public void scrollToFinishActivity() {
            activity.finish();
        }
    }
}
