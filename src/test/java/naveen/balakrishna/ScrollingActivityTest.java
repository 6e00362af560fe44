/*
 * Checks that tapping the floating action button shows a snackbar with its placeholder text.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {
    @Test
    public void fabShowsTheSnackbar() {
        ScrollingActivity activity = Robolectric.setupActivity(ScrollingActivity.class);
        activity.findViewById(R.id.fab).performClick();
        // The main looper is idled before searching, so any posted work for the snackbar has run.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Replace with your own action", View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the text, and it must be visible.
        assertTrue(found.size() == 1 && found.get(0).isShown());
    }
}
