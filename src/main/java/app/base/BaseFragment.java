package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import h.b.a.b.e_2;
import h.l.a.j.g_2;
import h.r.a.b;

import java.util.Calendar;

public abstract class BaseFragment extends BFYBaseFragment implements View.OnClickListener {

    public long lastClickTime = 0;
    public i.b.p_2 realm;

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Binding runs after initView and initData and targets the host activity, so bound fields
        // are not set yet inside those methods.
        realm = i.b.p_2.h();
        getContext();
        initView();
        initData();
        ButterKnife.bind(requireActivity());
    }

    public void adjustTopHeight(View vTop) {
        // A cached value of 0 or no value means the height must be measured.
        int screenTopH = PreferenceUtil.getInt("screenTopH", 0);
        if (screenTopH > 0) {
            ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            vTop.setLayoutParams(layoutParams);
        } else {
            b.b.a(requireActivity());
            b.b.a(requireActivity(), result -> {
                ViewGroup.LayoutParams layoutParams = vTop.getLayoutParams();
                // Uses the bottom edge of the first reported rect. Otherwise it stores and applies
                // e_2.a(10.0F). If the stored value is 0, measurement runs again on the next call.
                if (result.a && result.b.size() > 0) {
                    layoutParams.height = result.b.get(0).bottom;
                    PreferenceUtil.put("screenTopH", layoutParams.height);
                } else {
                    PreferenceUtil.put("screenTopH", e_2.a(10.0F));
                    layoutParams.height = e_2.a(10.0F);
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
        // Only records the time; nothing is dispatched from here.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
        }
    }

    public interface FragmentClickListener {
        void onClick(View view);
    }

    public void bindClicks(@IdRes int[] ids, FragmentClickListener listener) {
        for (int id : ids) {
            // Looks ids up in the host activity's view tree, not the fragment's. These listeners
            // are not throttled.
            requireActivity().findViewById(id).setOnClickListener((v) -> listener.onClick(v));
        }
    }

    // 禁止快速点击
    public static long lastFastClickTime;

    /**
     * Uses its own static timestamp, separate from BaseActivity2.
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
        // getActivity() is null when the fragment is not attached.
        g_2.a(getActivity(), "", false);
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
