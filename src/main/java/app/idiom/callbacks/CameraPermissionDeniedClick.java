/*
 * Dialog click handler that shows a long toast telling the user to turn on the camera permission
 * in the system's app permission settings.
 */
package app.idiom.callbacks;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.SearchActivity;

import layer.dialog.core.LayerDialog;

public class CameraPermissionDeniedClick implements LayerDialog.ClickListener {
	public CameraPermissionDeniedClick(SearchActivity activity) {
	}

	@Override
	public void onClick(LayerDialog layer, View view) {
		ToastUtils.showLong("请到设置-应用-权限管理中开启相机权限");
	}
}
