/*
 * Checks the flower picker: a tap stores the cell's position under "flowerbg" and opens the
 * preview, and the back key finishes the picker.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityFTest {
    @Test
    public void pickingAFlowerStoresItsPositionAndOpensThePreview() {
        MainActivityF activity = Robolectric.setupActivity(MainActivityF.class);
        // Cell 39 stores "39", the position itself as text.
        assertEquals("39", MainActivityBgTest.tap(activity, 39, "flowerbg"));
        MainActivityBgTest.assertPreviewOpened(activity);
    }

    @Test
    public void backLeavesThePicker() {
        MainActivityF activity = Robolectric.setupActivity(MainActivityF.class);
        // onKeyDown is called directly, so this checks the activity's own back handling.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
