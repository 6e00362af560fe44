/*
 * Checks the second rays picker: a tap stores the cell's number under "flower2rays" and opens the
 * preview, and pausing the activity loads an interstitial ad.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityR2Test {
    @Test
    public void pickingRaysStoresThemOpensThePreviewAndPausingLoadsAnAd() {
        ActivityController<MainActivityR2> controller = Robolectric.buildActivity(MainActivityR2.class).setup();
        MainActivityR2 activity = controller.get();
        // Position 23 stores "24", one more than the zero-based position.
        assertEquals("24", MainActivityBgTest.tap(activity, 23, "flower2rays"));
        MainActivityBgTest.assertPreviewOpened(activity);

        // The static ad is cleared first so that only the pause can have loaded it; idling the
        // looper lets that load complete.
        InterstitialAdHelper.interstitialAd = null;
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdHelper.interstitialAd);
    }
}
