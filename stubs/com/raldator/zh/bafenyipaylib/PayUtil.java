// Stand-in for the maker's billing SDK (com.raldator.zh.bafenyipaylib.PayUtil), which is not
// served. There is no payment service here, so every purchase and order check answers unpaid: the
// caller's success callback is not called. Only a test's own call to setPaidForTest changes that.
package com.raldator.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class PayUtil {

    private static boolean paid = false;

    /** For tests only. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, String price, OnPaidListener listener) {
        answer(listener);
    }

    public static void checkOrderForHome(Application app, Activity activity, String appId, String appSecret,
                                         String goodsCode, String goodsName, String price, boolean isHome,
                                         OnPaidListener listener) {
        answer(listener);
    }

    /** A paid answer arrives later on the main thread, as a server answer would. */
    private static void answer(OnPaidListener listener) {
        if (paid) {
            new Handler(Looper.getMainLooper()).post(listener::onPaid);
        }
    }

    public interface OnPaidListener {
        void onPaid();
    }
}
