package naveen.balakrishna;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Static ad state shared by all screens; one loaded interstitial is kept at a time.
 */
public final class InterstitialAdHelper {

    public static NativeAd nativeAd;


    public static void loadBannerAd(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Null until the first load succeeds, and replaced by every later successful load.
     */
    public static InterstitialAd interstitialAd;

    /**
     * Loads the interstitial ad.
     */
    public static void loadInterstitial(Activity activity){

        AdRequest adRequest=new AdRequest.Builder().build();

        InterstitialAd.load(activity,activity.getString(R.string.g_inr), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

              Log.e("dd","");
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback());
                // The interstitialAd reference will be null until
                // an ad is loaded.
            }
        });
    }


    public static InterstitialAdHelper.AdClosedListener closeListener;

    /**
     * Shows the interstitial ad if one is loaded, otherwise calls the listener right away.
     *
     * @param listener gets called after the interstitial ad is closed.
     */
    public static void showInterstitial(Activity context, InterstitialAdHelper.AdClosedListener listener) {
        // Stored before showing so FullScreenAdCallback can call it on dismiss; each call
        // overwrites the previous listener.
        closeListener = listener;

        if (interstitialAd != null) {
            interstitialAd.show(context);
        } else {
            // No ad loaded yet, so the caller continues at once instead of waiting.
            listener.onAdClosed();
        }
    }

    public interface AdClosedListener {
        void onAdClosed();
    }
}
