/*
 * Checks that InterstitialAdHelper always calls the close listener it is given: at once when no ad
 * is loaded, after a loaded ad is shown, and when the ad fails to show. The helper keeps the ad
 * and the listener in static fields, so each test starts with the ad cleared.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdHelperTest {
    /**
     * Records the order in which the listeners run.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void noAdLoaded() {
        // The ad is static and outlives a test, so it is cleared to keep one test's loaded ad out
        // of the next.
        InterstitialAdHelper.interstitialAd = null;
    }

    @Test
    public void listenerRunsAtOnceWhenNoAdIsLoaded() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InterstitialAdHelper.showInterstitial(activity, () -> events.add("closed"));
        assertEquals(List.of("closed"), events);
    }

    @Test
    public void listenerRunsAfterTheLoadedAdIsDismissed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        InterstitialAdHelper.loadInterstitial(activity);
        // Idling the main looper lets the load finish and store the ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdHelper.interstitialAd);

        InterstitialAdHelper.showInterstitial(activity, () -> events.add("closed"));
        assertEquals(List.of("closed"), events);
        // the next screen waits for the latest listener only
        InterstitialAdHelper.showInterstitial(activity, () -> events.add("second"));
        assertEquals(List.of("closed", "second"), events);
    }

    @Test
    public void listenerRunsWhenTheAdFailsToShow() {
        // The callback is built with no arguments, so it can reach the listener only through this
        // static field.
        InterstitialAdHelper.closeListener = () -> events.add("closed");
        new FullScreenAdCallback().onAdFailedToShowFullScreenContent(new AdError(0, "The ad was already shown.", "ads"));
        assertEquals(List.of("closed"), events);
    }
}
