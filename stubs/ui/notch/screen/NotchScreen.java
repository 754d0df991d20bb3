// Stands in for NotchScreenTool's INotchScreen (com.github.smarxpan:NotchScreenTool, obfuscated h.r.a.a),
// which no registry serves: a device's notch support, with the callback and result NotchManager reports.
package ui.notch.screen;

import android.app.Activity;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public interface NotchScreen {

    void setDisplayInNotch(Activity activity);

    interface NotchScreenCallback {
        void onResult(NotchScreenInfo info);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects = new ArrayList<>();
    }
}
