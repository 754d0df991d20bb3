/*
 * Abstract fragment base that opens a default Realm, binds ButterKnife to the fragment's view,
 * then calls initView and initData. adjustTopHeight sizes a top spacer from a height cached in
 * preferences and measures the notch only when no positive value is cached. It also carries a
 * static 500 ms fast-click check, a helper that attaches listeners to ids, and a loading-dialog
 * shortcut. The fast-click check is shared by all fragments and kept apart from the activity one.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import common.util.AnimationUtils;
import support.utils.DensityUtils;
import ui.notch.screen.NotchManager;

import io.realm.Realm;

import java.util.Calendar;

public abstract class BaseFragment extends BFYBaseFragment implements View.OnClickListener {

    public long lastClickTime = 0;
    public Realm realm;

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // The fragment is bound to its own view first, so bound fields are set inside initView and
        // initData.
        realm = Realm.getDefaultInstance();
        getContext();
        // getView must be non-null here, so the fragment's view has to exist before initBaseView
        // is called.
        ButterKnife.bind(this, getView());
        initView();
        initData();
    }

    public void adjustTopHeight(View vTop) {
        int screenTopH = PreferenceUtil.getInt("screenTopH", 0);
        // A cached positive height is applied at once, and the notch is not measured.
        if (screenTopH > 0) {
            ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            vTop.setLayoutParams(layoutParams);
        } else {
            NotchManager.instance.setDisplayInNotch(requireActivity());
            // Example: if the first notch rect's bottom is 80 px, the spacer becomes 80 px and 80
            // is cached for the next call.
            NotchManager.instance.getNotchInfo(requireActivity(), result -> {
                ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
                // Uses the bottom edge of the first reported rect. Otherwise it stores and applies
                // 10dp. If the stored value is 0, measurement runs again on the next call.
                if (result.hasNotch && result.notchRects.size() > 0) {
                    layoutParams.height = result.notchRects.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", DensityUtils.dp2px(10.0F));
                    layoutParams.height = DensityUtils.dp2px(10.0F);
                }
                vTop.setLayoutParams(layoutParams);
            });
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();


    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
        }
    }

    public interface FragmentClickListener {
        void onClick(View view);
    }

    public void bindClicks(@IdRes int[] ids, FragmentClickListener listener) {
        for (int id : ids) {
            // Ids are looked up in the whole activity, not only this fragment's view; an id that
            // is not found throws a NullPointerException. These listeners bypass the onClick
            // timestamp.
            requireActivity().findViewById(id).setOnClickListener((v) -> listener.onClick(v));
        }
    }

    // 禁止快速点击
    public static long lastFastClickTime;

    /**
     * Static, so every fragment shares one 500 ms window, separate from the window in
     * BaseActivity2; a rejected call does not move the timestamp.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastFastClickTime < 500) {
            return true;
        }
        lastFastClickTime = time;
        return false;
    }

    public void showLoadingDialog() {
        // Blank message, and the user cannot cancel it.
        AnimationUtils.showLoadingDialog(getActivity(), "", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
