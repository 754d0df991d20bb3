// Stands in for NotchScreenTool's NotchScreenManager (com.github.smarxpan:NotchScreenTool, obfuscated
// h.r.a.b), which no registry serves. It knows no notched device, so it has no NotchScreen and
// reports "no notch" with no rects.
package ui.notch.screen;

import android.app.Activity;

public class NotchManager {

    public static final NotchManager instance = new NotchManager();

    /** The device's notch support; null, since no notched device is known here. */
    public NotchScreen notchScreen;

    public void setDisplayInNotch(Activity activity) {
        if (notchScreen != null) {
            notchScreen.setDisplayInNotch(activity);
        }
    }

    public void getNotchInfo(Activity activity, NotchScreen.NotchScreenCallback callback) {
        callback.onResult(new NotchScreen.NotchScreenInfo());
    }
}
