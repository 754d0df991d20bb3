// Stand-in for the Bugly crash reporter (com.tencent.bugly.crashreport.CrashReport), which is not
// served. Nothing is collected or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
