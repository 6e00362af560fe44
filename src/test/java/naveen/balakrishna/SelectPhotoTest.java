/*
 * Opens SelectPhoto, clicks the view whose text is "Frame 7", and checks two things: that the
 * frame number was saved in the "cam" preferences, and that MyCuteTeddyCamera was started. It then
 * builds the camera activity from that same started intent, so the camera reads exactly what the
 * selection screen left behind. It checks that the overlay shows the bg7 drawable rotated and that
 * the camera surface is the container's first child.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoTest {
    @Test
    public void frameButtonStoresItsNumberAndTheCameraShowsThatFrame() {
        SelectPhoto activity = Robolectric.setupActivity(SelectPhoto.class);
        ArrayList<View> found = new ArrayList<>();
        // found.get(0) below throws if no view carries this text, so a renamed button fails here
        // rather than at an assertion.
        activity.getWindow().getDecorView().findViewsWithText(found, "Frame 7", View.FIND_VIEWS_WITH_TEXT);
        Activity_Main_Dialpad_SelectionTest.onScreen(found.get(0)).performClick();

        SharedPreferences prefs = activity.getSharedPreferences("cam", 0);
        // The defaults are null for "cam" and true for "is". These checks pass only if the
        // activity actually wrote "7" and false, not merely left the keys missing.
        assertEquals("7", prefs.getString("cam", null));
        assertFalse(prefs.getBoolean("is", true));
        // getNextStartedActivity removes and returns the oldest recorded start, so it is the
        // intent the click produced.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCuteTeddyCamera.class.getName(), next.getComponent().getClassName());

        // Passing next hands the camera the same intent and extras that SelectPhoto started it
        // with.
        MyCuteTeddyCamera camera = Robolectric.buildActivity(MyCuteTeddyCamera.class, next).setup().get();
        ImageView overlay = camera.findViewById(R.id.imageview2);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        Bitmap shown = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        Bitmap frame = BitmapFactory.decodeResource(camera.getResources(), R.drawable.bg7);
        // Turned a quarter for the landscape screen.
        assertEquals(frame.getWidth(), shown.getHeight());
        // The shadow bitmap's description records the resource it was decoded from. It is also
        // passed as the failure message, so a wrong frame prints what was shown instead.
        assertTrue(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("drawable/bg7"));
        assertEquals(camera.cameraSurface, camera.cameraContainer.getChildAt(0));
    }
}
