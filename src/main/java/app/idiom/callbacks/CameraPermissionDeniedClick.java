package app.idiom.callbacks;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belnorex.dictionaries.activity.SearchActivity;

import o.a.a.g_2;
import o.a.a.v;

/**
 * Layer click that only shows a toast; the activity argument is unused.
 */
public class CameraPermissionDeniedClick implements v.c_2 {
	public CameraPermissionDeniedClick(SearchActivity activity) {
	}

	@Override
	public void onClick(g_2 layer, View view) {
		ToastUtils.b("请到设置-应用-权限管理中开启相机权限");
	}
}
