/*
 * Runs as a foreground service that keeps a LockReceiver registered for screen-on and screen-off
 * broadcasts, so the lock screen can be launched when the display turns on. Each start posts the
 * ongoing notification, creating its channel on Android O and later, then swaps in a fresh
 * receiver. The static instance is set in onCreate, which runs before any onStartCommand, so it is
 * non-null where onStartCommand uses it.
 */
package naveen.balakrishna.Sevices;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import naveen.balakrishna.R;

public class LockService extends Service {
    /**
     * Holds the most recently created service object, used as the Context for the pending intent
     * and the notification manager.
     */
    public static LockService instance;

    public LocalBinder binder = new LocalBinder();
public final class LocalBinder extends Binder {

}

    public LockReceiver receiver;

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a start with a non-null intent, hence the null check
        // before unregistering.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns before the notification, channel and receiver are set up, so that
        // call enters no foreground state.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        PendingIntent pendingIntent =
                PendingIntent.getService(instance, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String NOTIFICATION_CHANNEL_ID = "default";
        String channelName = "Voice Lock Service Running...";

        NotificationManager manager =
                (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        // A notification without a small icon cannot be posted.
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
        notificationBuilder.setContentText(channelName);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.build().when = System.currentTimeMillis();
        Notification notification = notificationBuilder.build();

        // Notification channels exist only from API 26, and there a notification posted without a
        // registered channel is not shown; this channel uses the same "default" id as the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setSound(null, null);
            // Configure the notification channel.

            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(false);
            manager.createNotificationChannel(notificationChannel);
        }
        startForeground(1, notification);


        //Set receiver used to receive ACTION_SCREEN_OFF and
        //ACTION_SCREEN_ON events; a new start replaces the receiver of the one before
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = new LockReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        //Enable receiever
        try {
            registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Intents without the "screen_state" extra default to false and print SCREEN OFF; the
        // value only affects this log line.
        boolean screenOn = intent.getBooleanExtra("screen_state", false);
        if (!screenOn) {
            System.out.println("SCREEN OFF");
        } else {
            System.out.println("SCREEN ON");
        }

        // START_NOT_STICKY tells the system not to recreate the service after killing its process
        // unless new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Restarting with a plain explicit intent gives onStartCommand a non-null intent, so the
        // notification and receiver are set up again after the app's task is removed.
        Intent service = new Intent(this, LockService.class);
        startService(service);
    }
}
