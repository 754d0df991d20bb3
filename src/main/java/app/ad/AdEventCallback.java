/*
 * Two notifications: one when an ad opens and one when it closes.
 */
package app.ad;

/**
 * 广告事件回调接口。
 */
public interface AdEventCallback {
    void onAdOpened();

    void onAdClosed();

}
