/*
 * Drives LockService through ServiceController. A start with an intent puts the service in the
 * foreground with notification id 1 on an existing channel, and registers one receiver for screen
 * on and off. A second start adds no second receiver, and destroy removes it. A restart with a
 * null intent returns START_NOT_STICKY and neither goes foreground nor registers. Removing the
 * task starts the service again.
 */
package naveen.balakrishna.Sevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startPostsForegroundNotificationAndRegistersReceiver() {
        // create runs onCreate and startCommand(0, 1) runs onStartCommand with flags 0 and start
        // id 1; get returns the service instance.
        LockService service = Robolectric.buildService(LockService.class, new Intent()).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Voice Lock Service Running...",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowApplication shadowApp = shadowOf(app);
        // getReceiversForIntent lists registered receivers whose filter matches the action.
        // Checking for the service's own receiver field ties the registration to this instance.
        assertTrue(shadowApp.getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).contains(service.receiver));
        assertTrue(shadowApp.getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_OFF)).contains(service.receiver));
    }

    @Test
    public void notificationCanBePostedOnItsChannel() {
        LockService service = Robolectric.buildService(LockService.class, new Intent()).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(notification.getSmallIcon());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel gives null for a channel that was never created, so a non-null
        // result proves the service created the channel named by the notification.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void startingAgainKeepsOneReceiverAndDestroyUnregistersIt() {
        ServiceController<LockService> controller = Robolectric.buildService(LockService.class, new Intent())
                .create().startCommand(0, 1).startCommand(0, 2);
        Intent screenOn = new Intent(Intent.ACTION_SCREEN_ON);
        // Exactly 1, not 2, shows the second onStartCommand did not register the receiver again.
        assertEquals(1, shadowOf(app).getReceiversForIntent(screenOn).size());

        controller.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(screenOn).isEmpty());
    }

    @Test
    public void itsPendingIntentIsAnImmutableServiceIntent() {
        Intent intent = new Intent(app, LockService.class);
        Robolectric.buildService(LockService.class, intent).create().startCommand(0, 1);

        // FLAG_NO_CREATE only looks up and returns null when no matching PendingIntent exists.
        // Non-null therefore proves the service made one for an equal LockService intent with
        // request code 0.
        PendingIntent pending = PendingIntent.getService(app, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        assertNotNull(pending);
        assertTrue(shadowOf(pending).isImmutable());
    }

    @Test
    public void restartWithoutIntentNeitherGoesForegroundNorRegisters() {
        // No startCommand here, so onStartCommand is called by hand below with the null intent a
        // system restart delivers.
        LockService service = Robolectric.buildService(LockService.class).create().get();

        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertNull(shadowOf(service).getLastForegroundNotification());
        assertNull(service.receiver);
    }

    @Test
    public void removingTheTaskStartsTheServiceAgain() {
        LockService service = Robolectric.buildService(LockService.class).create().get();

        // A null root intent is passed; the service must not need it to schedule its restart.
        service.onTaskRemoved(null);

        // getNextStartedService removes and returns the oldest recorded service start.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
