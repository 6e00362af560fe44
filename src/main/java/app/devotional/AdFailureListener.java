/*
 * Logs an error entry under tag "dd" whenever an ad fails to load.
 */
package app.devotional;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener {

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		Log.e("dd", "");
	}
}
