/*
 * Handles each ad from the native ad loader. A new ad replaces the one held in the shared static
 * field, and the old one is destroyed first. The new ad goes into a fresh NativeAdView, which
 * becomes the frame's only child.
 */
package listeners;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import naveen.balakrishna.InterstitialAdHelper;

/**
 * Keeps each loaded native ad in InterstitialAdHelper.nativeAd, destroying the one before, and
 * shows it in the given frame.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
	public final Activity activity;
	public final FrameLayout frameLayout;

	public NativeAdLoadedListener(Activity activity, FrameLayout frameLayout) {
		this.activity = activity;
		this.frameLayout = frameLayout;
	}

	@Override
	public final void onNativeAdLoaded(NativeAd nativeAd) {
		if (InterstitialAdHelper.nativeAd != null) {
			InterstitialAdHelper.nativeAd.destroy();
		}
		InterstitialAdHelper.nativeAd = nativeAd;
		NativeAdView adView = new NativeAdView(activity);
		adView.setNativeAd(nativeAd);
		// Clearing first keeps a single ad view in the frame when loads repeat.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}
