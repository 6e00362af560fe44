package compat;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import naveen.balakrishna.R;

/** Notification building for the services, handed on to androidx.core's NotificationCompat. */
public final class NotificationHelper {

    /** A NotificationCompat.Builder with public content text and flags, and the app's small icon. */
    public static class Builder extends NotificationCompat.Builder {
        public CharSequence contentText;
        /** Its flags are OR-ed into every notification built. */
        public Notification notification = new Notification();

        public Builder(Context context, String channelId) {
            super(context, channelId);
            // A notification without a small icon cannot be posted.
            setSmallIcon(R.drawable.ic_launcher);
        }

        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            return NotificationCompat.Builder.limitCharSequenceLength(cs);
        }

        @Override
        public Notification build() {
            setContentText(contentText);
            Notification built = super.build();
            built.flags |= notification.flags;
            return built;
        }
    }
}
