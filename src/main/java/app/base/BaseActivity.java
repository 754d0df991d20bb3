/*
 * Abstract base screen built on the library's BFYBaseActivity. Before creation it installs the
 * skin inflater factory. initBaseView then sets a white bar, opens the default Realm, binds views,
 * wires the title bar and calls the initView and initData hooks that subclasses override. Clicks
 * that go through onClick or Click are debounced to one per 500 ms before reaching
 * onNoDoubleClick. Subscribing to EventBus is opt-in through createEventBus, and onDestroy
 * dismisses the loading dialog and unregisters. Other helpers cover a notch-aware status bar
 * height, press-scale animations, the soft keyboard, loading dialogs and toasts.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.LayoutInflaterCompat;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.os5a.no72m.cl7.R;

import app.ad.LogUtil;
import app.ad.MessageEvent;
import common.util.AnimationUtils;
import lib.skin.SkinInflaterFactory;
import support.utils.DensityUtils;
import ui.notch.screen.NotchManager;

import io.realm.Realm;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity implements View.OnClickListener {


    /**
     * Set only by the createEventBus call that actually registers; it receives every MessageEvent
     * while the activity stays registered.
     */
    public EventBusListener onEventBusListener;
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Shared by Click and onClick, so a tap accepted through one blocks the other for the same 500
     * ms.
     */
    public long lastClickTime = 0;
    public Realm realm;

    @Override
    public void onPrepareCreate() {
        // A LayoutInflater takes a factory only once and only before inflation, so this hook has
        // to run before the layout is inflated.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new SkinInflaterFactory());
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBarForWhite();
        // realm is assigned and views are bound before initView and initData, so subclasses can use
        // them there.
        realm = Realm.getDefaultInstance();
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    @Override
    public void initAnylayerShow() {

    }

    public void setStatusHeight(View view) {
        // A positive height cached under screenTopH by an earlier lookup is applied directly, with
        // no notch query.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParams);
        } else {
            NotchManager.instance.setDisplayInNotch(this);
            // The result arrives through a callback. The first cutout's bottom edge sets the
            // height, otherwise 10dp does. Either value is cached, so later screens skip
            // the lookup.
            NotchManager.instance.getNotchInfo(this, result -> {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (result.hasNotch && result.notchRects.size() > 0) {
                    layoutParams.height = result.notchRects.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    layoutParams.height = DensityUtils.dp2px(10.0F);
                    PreferenceUtil.put("screenTopH", DensityUtils.dp2px(10.0F));
                }
                view.setLayoutParams(layoutParams);
            });

        }

    }

    //返回
    private void initTitle() {
        // Both views are optional: a layout without iv_back or tv_title skips that part. The back
        // button just finishes the activity.
        View iv_back = findViewById(R.id.iv_back);
        if (null != iv_back) {
            iv_back.setOnClickListener(view -> finish());
        }
        TextView title = findViewById(R.id.tv_title);
        if (null != title) {
            title.setText(getThisTitle());
        }
    }

    /**
     * Defaults to the activity's title. Subclasses override it to change the text put into
     * tv_title.
     */
    public String getThisTitle() {
        return getTitle().toString();
    }

    public void initView() {

    }

    public void Click(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: with lastClickTime at 1000, a tap at 1400 gives 400, which is ignored and
        // leaves the stamp at 1000. A tap at 1501 gives 501 and is accepted. A gap of exactly 500
        // is also ignored.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(view);
        }
    }

    public void onNoDoubleClick(View view) {

    }

    public void Log(String string) {
        // Null or empty messages are dropped. The log tag is the concrete subclass's simple name
        // plus a fixed suffix.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        LogUtil.log(getClass().getSimpleName() + "----yzx----", string);
    }

    public void initData() {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The view shrinks to 92% on press and returns to full size on release.
                        // Returning false leaves the touch unconsumed, so clicks still fire.
                        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    public void addScaleTouch2(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                        //按下500毫秒后恢复缩放
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view != null) {
                                    view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        }, 500);
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    public boolean isStatusBarColor() {
        return true;
    }

    public boolean fitsSystemWindows() {
        return true;
    }

    public boolean geiInitTabBg() {
        return true;
    }

    public boolean keyboardEnable() {
        return false;
    }

    /**
     * Starts the given activity class with an empty intent, carrying no extras or flags.
     */
    public void startActivity(Class name) {
        startActivity(new Intent(this, name));
    }

    public void createEventBus(EventBusListener onEventBusListener) {
        // Registration happens only once, so a second call while registered keeps the first
        // listener and ignores the new one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    /**
     * 使用EventBus对监听者进行发送消息，监听消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Runs on the main thread. Events go to the listener stored at registration.
        if (onEventBusListener != null) onEventBusListener.onMessageEvent(event);
    }

    public interface EventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    /**
     * 直接发送实体类
     *
     * @param e
     */
    public void postEventBus(int e) {
        // Sent to every registered subscriber, including other BaseActivity instances;
        // ActivityLifecycleTracker uses this path for codes 6 and 7.
        EventBus.getDefault().post(new MessageEvent(e));
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed through runOnUiThread before teardown. Unregistering is guarded
        // because subscribing is optional and happens only after createEventBus.
        dismissDialog();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        AnimationUtils.convertToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    public void showDialog(String text) {
        AnimationUtils.showLoadingDialog(this, text, false);
    }

    public void showDialog(String text, boolean isTouch) {
        AnimationUtils.showLoadingDialog(this, text, isTouch);
    }

    public void showDialog() {
        AnimationUtils.showLoadingDialog(this, "", false);
    }

    public void dismissDialog() {
        // Wrapped in runOnUiThread so it can be called from a background thread.
        runOnUiThread(() -> AnimationUtils.dismissLoadingDialog());
    }

    public void setOnClick(int id) {
        // The id must exist in the current layout; findViewById returns null otherwise and this
        // call then throws.
        findViewById(id).setOnClickListener(this);
    }

    public void setOnClick(View view) {
        view.setOnClickListener(this);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so the result depends on whether the keyboard
        // is already showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide from, so the method returns
        // without acting.
        if (focus == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void openKeyBoard(EditText mEditText) {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The keyboard is shown 500 ms after focus is requested, and the caret is then placed
        // after the last character.
        new Handler().postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(mEditText, 0);
            mEditText.setSelection(mEditText.getText().length());
        }, 500);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the system status_bar_height dimension by name and returns 0 if no such
        // resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public int getBaseLayout() {
        // Delegates to the abstract getLayoutId, so each concrete screen must supply its layout.
        return getLayoutId();
    }

    public abstract int getLayoutId();

}
