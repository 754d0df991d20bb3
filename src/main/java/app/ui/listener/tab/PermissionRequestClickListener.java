/*
 * Dialog click handler that asks the system for the CAMERA permission on behalf of the fragment's
 * activity.
 */
package app.ui.listener.tab;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.belnorex.dictionaries.fragment.tab.HomeFragment;

import layer.dialog.core.LayerDialog;

/**
 * 相机权限弹窗点击监听器。
 * 点击后发起 CAMERA 权限请求。
 */
public class PermissionRequestClickListener implements LayerDialog.ClickListener {
    public final HomeFragment fragment;

    public PermissionRequestClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 88 is the request code handed back with the permission result. getActivity() must not be
     * null, so the fragment must be attached when this runs.
     */
    @Override
    public void onClick(LayerDialog g, View v) {
        //请求相机权限
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 88);
    }
}
