/*
 * Runs the splash start-up decision when the event fires. onAdClosed first initialises the app and
 * stores the version name. If the app's checkPermission flag is set, it checks each required
 * permission: a missing one leads to a permission request, while a full grant stores PhoneState
 * true and calls checkAdAndStart. If the flag is off, it stores PhoneState false and continues
 * start-up. onAdOpened finishes the activity.
 */
package app.idiom.callbacks;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.belnorex.dictionaries.activity.SplashActivity;
import com.belnorex.dictionaries.base.App;

import app.ad.AdEventCallback;
import support.utils.DensityUtils;

public class SplashPermissionCallback implements AdEventCallback {
	public final SplashActivity activity;

	public SplashPermissionCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {

		App.getInstance().init();
		PreferenceUtil.put("app_version", DensityUtils.getVersionName());
		boolean privacyLicenseEnabled = App.getInstance().checkPermission;
		if (privacyLicenseEnabled) {
			boolean check = true;
			for (String permission : activity.permissions) {
				// A value other than 0 (PERMISSION_GRANTED) counts as missing, and the loop stops
				// at the first one.
				if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
					check = false;
					break;
				}
			}
			if (!check) {
				// The whole permission array is requested, not only the missing ones. The result
				// arrives under request code 1315.
				ActivityCompat.requestPermissions(activity, activity.permissions, 1315);
			} else {
				PreferenceUtil.put("PhoneState", true);
				activity.checkAdAndStart();
			}
		} else {
			PreferenceUtil.put("PhoneState", false);
			SplashActivity.continueStart(activity);
		}
	}

	@Override
	public void onAdOpened() {
		activity.finish();
	}
}
