/*
 * Checks that a tap in this picker's grid stores a clock name under "set_clock" and opens the
 * wallpaper preview.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGdTest {
    @Test
    public void pickingAKrishnaImageStoresTheClockAndOpensThePreview() {
        MainActivityGd activity = Robolectric.setupActivity(MainActivityGd.class);
        // Cell 13 stores "clock314".
        assertEquals("clock314", MainActivityBgTest.tap(activity, 13, "set_clock"));
        MainActivityBgTest.assertPreviewOpened(activity);
    }
}
