/*
 * Dialog click handler that asks the system for the camera permission on behalf of the search
 * activity.
 */
package app.idiom.callbacks;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.belnorex.dictionaries.activity.SearchActivity;

import layer.dialog.core.LayerDialog;

public class CameraPermissionRequestClick implements LayerDialog.ClickListener {
	public final SearchActivity activity;

	public CameraPermissionRequestClick(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(LayerDialog layer, View view) {
		// The answer arrives in the activity's onRequestPermissionsResult under request code 1121,
		// which that callback has to match.
		ActivityCompat.requestPermissions(activity,
				new String[]{Manifest.permission.CAMERA}, 1121);
	}
}
