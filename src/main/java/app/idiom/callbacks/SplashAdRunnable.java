/*
 * Shows the splash ad in the activity's container and finishes the activity once the ad reports
 * that it should skip to the next page.
 */
package app.idiom.callbacks;

import com.belnorex.dictionaries.activity.SplashAdActivity;

import app.ad.AdManager;
import app.ad.SplashSkipListener;

public class SplashAdRunnable implements Runnable {
	public final SplashAdActivity activity;

	public SplashAdRunnable(SplashAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AdManager.showSplashAd(activity, activity.container, true, new SplashSkipListener() {
			@Override
			public void skipNextPager() {
				activity.finish();
			}
		});
	}
}
