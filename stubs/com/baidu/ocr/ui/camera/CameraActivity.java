// Stand-in for the camera text-recognition screen of the Baidu OCR UI module
// (com.baidu.ocr.ui.camera.CameraActivity), which is not served. It returns RESULT_OK with the
// text under "text" in the SharedPreferences file "baidu_ocr" as the "DATA" extra; with no text
// set it cancels.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getSharedPreferences("baidu_ocr", MODE_PRIVATE).getString("text", "");
        if (text.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("DATA", text));
        }
        finish();
    }
}
