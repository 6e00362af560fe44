/*
 * Ad listener whose close, load and open callbacks are all left empty.
 */
package app.devotional;

import com.google.android.gms.ads.AdListener;

public final class AdEventListener extends AdListener {

	@Override
	public final void onAdClosed() {
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdOpened() {
	}
}
