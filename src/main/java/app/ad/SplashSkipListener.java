/*
 * Receives the splash ad's skipNextPager signal, forwarded by AdManager.showSplashAd.
 */
package app.ad;

/**
 * 开屏广告结束后跳转下一页的回调接口。
 */
public interface SplashSkipListener {
    void skipNextPager();
}
