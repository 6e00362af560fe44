/*
 * Robolectric tests that show a ColorPickerDialog, find its wheel view through the dialog's
 * content frame and send that view synthetic touches. They check that a touch on the ring only
 * selects a colour, and that a release on the centre reports that colour to the listener and
 * closes the dialog. A press that moves away from the centre before release reports nothing.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
    /**
     * Receives every colour passed to the listener through picked::add. JUnit builds a new test
     * object for each test method, so the list always starts empty.
     */
    private final List<Integer> picked = new ArrayList<>();

    private static void touch(ColorPickerDialog.ColorWheelView wheel, int action, float x, float y) {
        // Down time, event time and meta state are zero. The event goes straight to onTouchEvent,
        // skipping view dispatch, and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        wheel.onTouchEvent(event);
        event.recycle();
    }

    private ColorPickerDialog.ColorWheelView showWheel(ColorPickerDialog dialog) {
        dialog.show();
        ViewGroup layout = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The wheel must be the first child of the first child of the content frame. If the
        // dialog's layout nests it differently, this cast fails.
        return (ColorPickerDialog.ColorWheelView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void reportsTheColourPickedOnTheRingWhenTheCentreIsTapped() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ColorPickerDialog dialog = new ColorPickerDialog(activity, picked::add, 0xFF00FF00);
        ColorPickerDialog.ColorWheelView wheel = showWheel(dialog);

        // straight below the centre is a quarter turn: the third gradient colour, blue
        touch(wheel, MotionEvent.ACTION_DOWN, 160, 270);
        touch(wheel, MotionEvent.ACTION_UP, 160, 270);
        // A touch on the ring alone reaches the listener zero times; the colour is only held until
        // the centre is released.
        assertTrue(picked.isEmpty());

        touch(wheel, MotionEvent.ACTION_DOWN, 160, 160);
        touch(wheel, MotionEvent.ACTION_UP, 160, 160);
        assertEquals(List.of(0xFF0000FF), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void releaseOutsideTheCentreReportsNothing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ColorPickerDialog dialog = new ColorPickerDialog(activity, picked::add, 0xFF00FF00);
        ColorPickerDialog.ColorWheelView wheel = showWheel(dialog);

        touch(wheel, MotionEvent.ACTION_DOWN, 160, 160);
        // x=300 is 140 px right of the centre at (160,160), so the release happens off the centre.
        touch(wheel, MotionEvent.ACTION_MOVE, 300, 160);
        touch(wheel, MotionEvent.ACTION_UP, 300, 160);
        assertTrue(picked.isEmpty());
        // Because nothing was reported, the dialog stays open.
        assertTrue(dialog.isShowing());
    }
}
