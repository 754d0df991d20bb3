/*
 * Abstract base activity that installs a skin-aware layout inflater, opens a default Realm, binds
 * ButterKnife fields and fills a shared title bar, then hands control to subclass hooks.
 * onPrepareCreate sets up the inflater. initBaseView binds, sets the title, then calls initView
 * and initData, in that order. Clicks sent to this activity as listener pass a per-instance
 * one-second guard before reaching onNoDoubleClick, while the static isFastClick methods give a
 * guard shared by every instance. The rest are small helpers for toasts, the soft keyboard,
 * loading dialogs, logging and starting activities.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.os5a.no72m.cl7.R;

import app.ad.LogUtil;
import common.util.AnimationUtils;
import lib.skin.SkinInflaterFactory;

import io.realm.Realm;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity2 extends BFYBaseActivity implements View.OnClickListener {
    //快速点击的间隔时间，防止误操作
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last click accepted by onClick or Click, in epoch milliseconds; starting at 0
     * lets the first click pass.
     */
    public long lastClickTime = 0;
    public boolean isOnclick = true;

    public Realm realm;

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The Realm is opened before initView and initData, so subclasses can query it there.
        realm = Realm.getDefaultInstance();
        setBarForWhite();
        // Binding comes before initTitle, initView and initData, so ButterKnife fields are already
        // set inside them.
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    @Override
    public void onPrepareCreate() {
        // The factory has to be set before this inflater inflates anything; the platform rejects a
        // second factory once one is set.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory());
    }

    /**
     * 标题栏
     */
    private void initTitle() {
        View iv_back = findViewById(R.id.iv_back);
        // Both views are optional; a layout without iv_back or tv_title skips that step instead of
        // failing.
        if (iv_back != null) iv_back.setOnClickListener(v -> finish());
        TextView tv_title = findViewById(R.id.tv_title);
        if (tv_title != null) tv_title.setText(getThisTitle());
    }

    public String getThisTitle() {
        // Defaults to the activity title; a subclass overrides this to show another string in
        // tv_title.
        return getTitle().toString();
    }

    //防快速点击
    public static long lastFastClickTime;

    /**
     * Static, so the 500 ms window spans every instance. A rejected call leaves the timestamp
     * alone, so the window counts from the last accepted call: calls at 1000, 1300 and 1600 ms
     * return false, true, false.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastFastClickTime < 500) {
            return true;
        }
        lastFastClickTime = time;
        return false;
    }

    /**
     * Shares lastFastClickTime with isFastClick(), so a click checked with one interval affects the
     * other.
     */
    public synchronized static boolean isFastClick(long value) {
        long time = System.currentTimeMillis();
        if (time - lastFastClickTime < value) {
            return true;
        }
        lastFastClickTime = time;
        return false;
    }

    public void initView() {
    }

    public void initData() {
    }


    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        Log("---11111111111111111 :" + currentTimeMillis + "  ::: " + lastClickTime);
        // Strictly greater: a click exactly 1000 ms after the last accepted one is dropped. The
        // timestamp is stored only after onNoDoubleClick returns, so if that callback throws, the
        // next click is not blocked.
        if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
            onNoDoubleClick(v);
            lastClickTime = currentTimeMillis;
        }
    }

    public void Click(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        Log("---22222222 :" + currentTimeMillis + "  ::: " + lastClickTime);
        if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
            // Unlike onClick, the timestamp is stored before the callback, so the guard holds even
            // when onNoDoubleClick throws.
            lastClickTime = currentTimeMillis;
            onNoDoubleClick(v);
        }
    }

    /**
     * Subclass hook for clicks that pass the one-second guard in onClick or Click.
     */
    public void onNoDoubleClick(View v) {

    }

    public boolean fitsSystemWindows() {
        return true;
    }

    /**
     * 设置所有控件都能监听点击事件防误操作
     */
    public void setOnClick(int id) {
        // Sends the view's clicks through onClick and its guard. If the id is not in the layout,
        // findViewById returns null and this throws.
        findViewById(id).setOnClickListener(this);
    }

    public void setOnClick(View view) {
        view.setOnClickListener(this);
    }


    /**
     * 实现手机上方阴影和字体
     */
    public boolean isStatusBarColor() {
        return true;
    }

    public boolean keyboardEnable() {
        return false;
    }

    @Override
    public int getBaseLayout() {
        return getLayoutId();
    }

    public abstract int getLayoutId();

    public void showToast(String show) {
        Toast.makeText(BaseActivity2.this, show, Toast.LENGTH_SHORT).show();
    }

    public void addClick(@IdRes int[] ids, ClickListener listener) {
        for (int id : ids) {
            // These listeners call listener directly and skip the one-second guard in onClick.
            findViewById(id).setOnClickListener((v) -> listener.onClick(v));
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide against, so the call is skipped.
        if (getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is showing
        // hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void Log(String text) {
        // Null or empty text is dropped; the tag is the runtime subclass name plus a fixed suffix.
        if (TextUtils.isEmpty(text)) return;
        LogUtil.log(getClass().getSimpleName() + "----dev----", text);

    }


    /**
     * 强制打开键盘
     */
    public void openKeyBoard(final EditText mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the UI thread. The 200 ms delay lets the focus request settle
        // before the keyboard is asked for.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
                // Puts the cursor after the existing text.
                mEditText.setSelection(mEditText.getText().length());
            }
        }, 200);
    }

    public void startActivity(Class activityCls) {
        // Starts the activity for a result with request code 0, so any result comes back to
        // onActivityResult with that code.
        startActivityForResult(new Intent(this, activityCls), 0);
    }

    public void showDialog() {
        // Blank message, and the user cannot cancel it.
        AnimationUtils.showLoadingDialog(this, "", false);
    }

    public void showDialog(String msg) {
        AnimationUtils.showLoadingDialog(this, msg, false);
    }

    public void showDialog(String msg, boolean isCanCancel) {
        AnimationUtils.showLoadingDialog(this, msg, isCanCancel);
    }

    public void dismissDialog() {
        AnimationUtils.dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister is called only when isRegistered returns true for this activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight(Context con) {
        int result = 0;
        int resourceId = con.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the framework dimen is absent, and the method then returns
        // 0.
        if (resourceId > 0) {
            result = con.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
