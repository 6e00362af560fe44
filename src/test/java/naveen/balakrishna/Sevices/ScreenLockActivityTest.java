/*
 * Opens ScreenLockActivity and checks that it sets checkPin to 1 in "MyPref", the value that
 * LockReceiverTest shows stops screen-on from opening another lock screen. It also checks that the
 * overlay view is attached with a clickable iv_mic button, using the application-overlay window
 * type.
 */
package naveen.balakrishna.Sevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import naveen.balakrishna.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {
    @Test
    public void marksLockShowingAndAddsOverlay() {
        ScreenLockActivity activity = Robolectric.setupActivity(ScreenLockActivity.class);

        assertEquals(1, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("checkPin", 0));
        assertTrue(activity.overlayView.isAttachedToWindow());
        assertTrue(activity.overlayView.findViewById(R.id.iv_mic).hasOnClickListeners());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, activity.layoutParams.type);
    }
}
