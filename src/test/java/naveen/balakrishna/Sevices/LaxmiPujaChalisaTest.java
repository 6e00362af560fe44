/*
 * Opens LaxmiPujaChalisa and checks that its WebView first loads badshahindi.html from the asset
 * folder in GaneshChalisaTest.ASSETS. The activity and its wv field then go to the shared
 * GaneshChalisaTest helper for the language buttons.
 */
package naveen.balakrishna.Sevices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import naveen.balakrishna.GaneshChalisaTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaxmiPujaChalisaTest {
    @Test
    public void loadsHindiPageFirstAndEachLanguageButtonItsPage() {
        LaxmiPujaChalisa activity = Robolectric.setupActivity(LaxmiPujaChalisa.class);
        assertEquals(GaneshChalisaTest.ASSETS + "badshahindi.html",
                shadowOf(activity.wv).getLastLoadedUrl());
        GaneshChalisaTest.assertLanguageButtonsLoadTheirPages(activity, activity.wv);
    }
}
