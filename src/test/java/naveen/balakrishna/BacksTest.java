/*
 * The Backs screen shows a background image in yearbg and a clock image in yearfg, stepped with
 * the right and top3 buttons. It saves both to the "cube2settings" store after a Yes in the
 * setwall dialog, and shares the shown background with top3a. The helpers read which drawable
 * resource a view's background came from, tap a button after checking it is on screen, and answer
 * the dialog and then idle.
 */
package naveen.balakrishna;

import static naveen.balakrishna.Activity_Main_Dialpad_SelectionTest.onScreen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BacksTest {

    private static SharedPreferences store() {
        // Tests seed this store before setupActivity so onCreate reads the seeded values, and they
        // read it after a dialog answer to see what was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
    }

    private static int shown(Backs activity, int viewId) {
        // getCreatedFromResId gives the resource a drawable was loaded from, so assertions compare
        // R.drawable ids rather than pixels.
        return shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId();
    }

    private static void click(Backs activity, int viewId, int times) {
        // Visibility is checked once, then the same view is clicked the requested number of times.
        View button = onScreen(activity.findViewById(viewId));
        for (int i = 0; i < times; i++) {
            button.performClick();
        }
    }

    /** Presses the button of the setwall dialog. */
    private static void answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling runs the work the button click queued on the main looper, so stores and started
        // intents are final before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheStoredBackgroundClockAndRays() {
        // The commit happens before the activity is built; flowerrays and flower2rays set the
        // images of imageview1 and imageviewR.
        store().edit().putString("ownkiss", "bg33").putString("set_clock", "clock35")
                .putString("flowerrays", "3").putString("flower2rays", "24").commit();
        Backs activity = Robolectric.setupActivity(Backs.class);
        assertEquals(R.drawable.n3, shown(activity, R.id.yearbg));
        onScreen(activity.findViewById(R.id.yearfg));
        assertEquals(R.drawable.bg5, shown(activity, R.id.yearfg));
        assertEquals(R.drawable.loading3, shown(activity, R.id.imageview1));
        assertEquals(R.drawable.loading24, shown(activity, R.id.imageviewR));
    }

    @Test
    public void rightAndTop3StepThroughBackgroundsAndClocks() {
        Backs activity = Robolectric.setupActivity(Backs.class);
        // From an empty store the first right press shows n1, so stepping starts just before the
        // first image: n1, then n2.
        click(activity, R.id.right, 1);
        assertEquals(R.drawable.n1, shown(activity, R.id.yearbg));
        click(activity, R.id.right, 1);
        assertEquals(R.drawable.n2, shown(activity, R.id.yearbg));
        click(activity, R.id.top3, 1);
        assertEquals(R.drawable.bg1, shown(activity, R.id.yearfg));
        click(activity, R.id.top3, 1);
        assertEquals(R.drawable.bg2, shown(activity, R.id.yearfg));
    }

    @Test
    public void stepsWrapToTheFirstImageAfterTheLast() {
        Backs activity = Robolectric.setupActivity(Backs.class);
        // After 24 presses n24 is shown, and the 25th wraps to n1; top3 cycles through bg1 to bg10
        // and wraps to bg1 on the 11th press.
        click(activity, R.id.right, 24);
        assertEquals(R.drawable.n24, shown(activity, R.id.yearbg));
        click(activity, R.id.right, 1);
        assertEquals(R.drawable.n1, shown(activity, R.id.yearbg));
        click(activity, R.id.top3, 10);
        assertEquals(R.drawable.bg10, shown(activity, R.id.yearfg));
        click(activity, R.id.top3, 1);
        assertEquals(R.drawable.bg1, shown(activity, R.id.yearfg));
    }

    @Test
    public void setwallYesStoresBothChoicesAndOpensThePreview() {
        Backs activity = Robolectric.setupActivity(Backs.class);
        // After two presses of each button, n2 and bg2 are shown, and a Yes is expected to store
        // "bg32" and "clock32".
        click(activity, R.id.right, 2);
        click(activity, R.id.top3, 2);
        click(activity, R.id.setwall, 1);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()
                .contains(activity.getString(R.string.app_name)));
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("bg32", store().getString("ownkiss", null));
        assertEquals("clock32", store().getString("set_clock", null));
        MainActivityBgTest.assertPreviewOpened(activity);
    }

    @Test
    public void setwallNoChangesNothingAndYesKeepsWhatWasNotStepped() {
        // Only top3 is pressed, once. No stores nothing and starts nothing; a later Yes stores
        // that clock as "clock31" while ownkiss keeps the seeded "bg33".
        store().edit().putString("ownkiss", "bg33").commit();
        Backs activity = Robolectric.setupActivity(Backs.class);
        click(activity, R.id.top3, 1);
        click(activity, R.id.setwall, 1);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(store().getString("set_clock", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.setwall, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("clock31", store().getString("set_clock", null));
        assertEquals("bg33", store().getString("ownkiss", null));
    }

    @Test
    public void top3aSharesTheShownBackgroundAsAnImage() throws Exception {
        Backs activity = Robolectric.setupActivity(Backs.class);
        click(activity, R.id.right, 2);
        click(activity, R.id.top3a, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // a content URI the picked app is allowed to read
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared stream's bytes must equal the raw n2 resource, so the image is sent exactly
        // as shown.
        try (InputStream shared = activity.getContentResolver().openInputStream(stream);
             InputStream shownImage = activity.getResources().openRawResource(R.drawable.n2)) {
            assertArrayEquals(shownImage.readAllBytes(), shared.readAllBytes());
        }
    }

    @Test
    public void top3aSharesNothingWhenTheImageCannotBeWritten() {
        Backs activity = Robolectric.setupActivity(Backs.class);
        // no external storage to write to
        assertTrue(Environment.getExternalStorageDirectory().delete());
        click(activity, R.id.top3a, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
