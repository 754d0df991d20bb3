package app.ad;

/**
 * Looks up the device id (OAID). The device-id SDK is not part of this build, so every lookup
 * reports onError to its callback.
 */
public class OaidHelper {

    public interface OaidCallback {
        void onError(String msg);
    }

    public static void getDeviceIds(OaidCallback callback) {
        callback.onError("device id SDK unavailable");
    }
}
