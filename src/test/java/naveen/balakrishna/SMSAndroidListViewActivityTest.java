/*
 * Checks that tapping a message in the list shares its text through a chooser that wraps a
 * plain-text send intent.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMSAndroidListViewActivityTest {
    @Test
    public void tappedMessageIsSharedAsText() {
        SMSAndroidListViewActivity activity = Robolectric.setupActivity(SMSAndroidListViewActivity.class);
        ListView list = activity.findViewById(R.id.sms_list);
        // The expected text is read from the sms_messages array at index 1, matching the tapped
        // row.
        String second = activity.getResources().getStringArray(R.array.sms_messages)[1];
        shadowOf(list).performItemClick(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT, and its type and text are checked
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(second, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
