/*
 * Starts LockService before each test so its receiver is registered. Each test then writes a
 * checkPin value into "MyPref" and sends a screen broadcast. Only SCREEN_ON with checkPin 0 starts
 * ScreenLockActivity, as a new task; checkPin 1 or SCREEN_OFF starts nothing.
 */
package naveen.balakrishna.Sevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startService() {
        // A non-null intent is needed here. LockServiceTest shows that a start with a null intent
        // leaves the receiver unregistered.
        Robolectric.buildService(LockService.class, new Intent()).create().startCommand(0, 1);
    }

    private void broadcast(String action, int checkPin) {
        // commit writes the value before returning, so it is in place before the broadcast is
        // sent.
        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("checkPin", checkPin).commit();
        app.sendBroadcast(new Intent(action));
        // The broadcast is only queued on the main looper. Idling delivers it to the receiver, and
        // without this no start would be recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOnWithLockNotShowingOpensLockScreen() {
        broadcast(Intent.ACTION_SCREEN_ON, 0);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenLockActivity.class.getName(), started.getComponent().getClassName());
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so its
        // absence would fail on a device.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void screenOnWithLockShowingOpensNothing() {
        broadcast(Intent.ACTION_SCREEN_ON, 1);

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffOpensNothing() {
        broadcast(Intent.ACTION_SCREEN_OFF, 0);

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
