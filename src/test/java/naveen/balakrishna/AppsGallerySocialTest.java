/*
 * The tests check the AppsGallerySocial screen through the shared helpers clickText and onScreen.
 * Number-labelled banner buttons open AppFrbgSimpleActivity with their number in the "banner"
 * extra. The settings button toggles the fram2 panel, and came asks for a photo capture.
 */
package naveen.balakrishna;

import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.clickText;
import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.onScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsGallerySocialTest {

    @Test
    public void bannerButtonsOpenTheEditorWithTheirNumber() {
        AppsGallerySocial activity = Robolectric.setupActivity(AppsGallerySocial.class);
        // clickText is used here for the intent that tapping the "35" label started.
        Intent editor = clickText(activity, "35");
        assertEquals(AppFrbgSimpleActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(35, editor.getIntExtra("banner", 0));
        assertEquals(7, clickText(activity, "7").getIntExtra("banner", 0));
    }

    @Test
    public void settingsShowsAndHidesTheSecondPanelAndCameAsksTheCamera() {
        AppsGallerySocial activity = Robolectric.setupActivity(AppsGallerySocial.class);
        View panel = activity.findViewById(R.id.fram2);
        onScreen(activity.findViewById(R.id.settings)).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The second press needs no onScreen check because the first press already passed it; the
        // panel goes back to INVISIBLE, not GONE.
        activity.findViewById(R.id.settings).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());

        onScreen(activity.findViewById(R.id.came)).performClick();
        // The camera is started for a result, so its intent sits in the for-result queue rather
        // than among plain started activities.
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
