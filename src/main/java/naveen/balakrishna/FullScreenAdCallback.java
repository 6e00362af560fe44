/*
 * Forwards the interstitial ad's full-screen events. Dismissal and show failure both call
 * InterstitialAdHelper.closeListener, which showInterstitial sets before showing, so the caller's
 * next step runs whether or not the ad appeared.
 */
package naveen.balakrishna;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for full-screen content.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdHelper.closeListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("dd", "" + adError.getMessage());
        // The waiting screen opens without the ad.
        InterstitialAdHelper.closeListener.onAdClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.e("dd", "");
    }
}
