// Stand-in for the ad SDK's full-screen video callback (com.bfy.adlibrary.impl.FullScreenVideoAdCallback).
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void OnClose();

    void error(boolean isErrorOfBytes, String msg, int what);

    void onRewardSuccessShow();
}
