/*
 * Checks the first rays picker: a tap stores the cell's number under "flowerrays" and opens the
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
public class MainActivityRTest {
    @Test
    public void pickingRaysStoresThemOpensThePreviewAndPausingLoadsAnAd() {
        ActivityController<MainActivityR> controller = Robolectric.buildActivity(MainActivityR.class).setup();
        MainActivityR activity = controller.get();
        // Position 23 stores "24", one more than the zero-based position.
        assertEquals("24", MainActivityBgTest.tap(activity, 23, "flowerrays"));
        MainActivityBgTest.assertPreviewOpened(activity);

        // The ad is cleared first so that only the pause can have loaded it; idling the looper
        // lets that load complete.
        InterstitialAdHelper.interstitialAd = null;
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAdHelper.interstitialAd);
    }
}
