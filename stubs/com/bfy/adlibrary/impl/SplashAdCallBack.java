// Stand-in for the ad SDK's splash callback (com.bfy.adlibrary.impl.SplashAdCallBack).
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnError(boolean success, String message, int errType);

    void OnClick();

    void OnShow(boolean success);

    void skipNextPager();
}
