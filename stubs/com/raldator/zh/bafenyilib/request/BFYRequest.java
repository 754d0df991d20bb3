// Stand-in for the maker SDK's server requests (com.raldator.zh.bafenyilib.request.BFYRequest),
// which are not served: the time is the device's, and the params are the local BFYConfig values.
// Answers arrive later on the main thread, as a network answer would.
package com.raldator.zh.bafenyilib.request;

import android.os.Handler;
import android.os.Looper;

public final class BFYRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Local time in seconds. */
    public static void getTimeStamp(BFYRequestListener.TimeStampResult listener) {
        String seconds = String.valueOf(System.currentTimeMillis() / 1000L);
        MAIN.post(() -> listener.onResult(true, seconds));
    }

    /** BFYConfig reads its values locally, so they are ready at once. */
    public static void getParams(String timestamp, String lastUpdateTime, BFYRequestListener.GetParamsResult listener) {
        MAIN.post(() -> listener.onResult(true));
    }
}
