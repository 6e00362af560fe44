/*
 * Tests the microphone path of ScreenLockActivity's lock overlay. Setup taps iv_mic and captures
 * the SpeechRecognizer that the tap created through Robolectric's shadow. Tests then feed
 * recognition results. A recognised word should remove the overlay, write 0 to "checkPin" in
 * "MyPref" and finish the activity. An empty result list should leave all three unchanged.
 */
package lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import naveen.balakrishna.R;
import naveen.balakrishna.Sevices.ScreenLockActivity;

@RunWith(RobolectricTestRunner.class)
public class MicClickListenerTest {
    private ScreenLockActivity activity;
    private ShadowSpeechRecognizer recognizer;

    @Before
    public void tapMic() {
        activity = Robolectric.setupActivity(ScreenLockActivity.class);
        activity.overlayView.findViewById(R.id.iv_mic).performClick();
        // The latest recognizer is the one made by the tap just above, so the tap must come first.
        recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private static Bundle results(String... words) {
        Bundle bundle = new Bundle();
        // The recognition results are delivered as a string list under RESULTS_RECOGNITION; with
        // no words, an empty list is sent.
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        return bundle;
    }

    @Test
    public void recognisedSpeechUnlocks() {
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getLastRecognizerIntent().getAction());

        recognizer.triggerOnResults(results("open"));
        // The main looper is idled so that work posted after the results has run before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.overlayView.isAttachedToWindow());
        // The default of 1 means a 0 read here must have been written.
        assertEquals(0, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("checkPin", 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingRecognisedKeepsTheLock() {
        recognizer.triggerOnResults(results());

        assertTrue(activity.overlayView.isAttachedToWindow());
        // Here the default is 0, so reading 1 shows that "checkPin" still holds 1 after the empty
        // result.
        assertEquals(1, activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("checkPin", 0));
        assertFalse(activity.isFinishing());
    }
}
