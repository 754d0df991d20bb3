/*
 * Dialog click handler that only shows a long toast asking the user to enable the camera
 * permission in system settings.
 */
package app.ui.listener.tab;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.fragment.tab.HomeFragment;

import layer.dialog.core.LayerDialog;

/**
 * 相机权限弹窗点击监听器。
 * 点击时提示用户前往系统设置开启权限。
 */
public class PermissionDeniedClickListener implements LayerDialog.ClickListener {
    public PermissionDeniedClickListener(HomeFragment fragment) {
    }

    @Override
    public void onClick(LayerDialog g, View v) {
        ToastUtils.showLong("请到设置-应用-权限管理中开启相机权限");
    }
}
