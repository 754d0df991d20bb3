/*
 * Hook for reward ads: onShow when the video appears, then onResult with the outcome. onResult can
 * also arrive without onShow.
 */
package app.ad;

/**
 * 激励视频广告结果回调接口。
 * 通知调用方广告已展示，以及最终结果。
 */
public interface AdResultCallback {
    void onShow();
    void onResult(boolean result);
}
