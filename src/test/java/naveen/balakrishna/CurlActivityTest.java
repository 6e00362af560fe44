/*
 * Tests CurlActivity, a page-turn reader. Setup builds the activity, gives its CurlView renderer a
 * 200x300 surface through a do-nothing GL proxy, and idles the main looper so any work this posts
 * runs. The tests cover the page renderer's output size and the static pageText, the speak
 * button's speech and icon toggle, and the two-dialog share flow (a number, then a language)
 * ending in a chooser intent. They also check that the page index survives recreation and that
 * page styles come from preferences.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.Button;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class CurlActivityTest {
    /** A GL that does nothing, so the renderer can report a surface size. */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

    private ActivityController<CurlActivity> controller;
    private CurlActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(CurlActivity.class).setup();
        activity = controller.get();
        // The renderer must know a surface size before the view can render pages. The looper is
        // idled afterwards so the work this posts completes.
        activity.mCurlView.renderer.onSurfaceChanged(GL, 200, 300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnPageOneAndRendersPageTexts() {
        assertEquals(0, activity.mCurlView.getCurrentIndex());
        // pageText is static and holds the text of the page rendered last; right after setup that
        // is page 0.
        assertEquals(activity.krishnaTexts[0], CurlActivity.pageText);

        // PageRenderer is an inner class, hence activity.new. Rendering index 5 directly also
        // moves pageText to text 5.
        Bitmap page = activity.new PageRenderer().renderPage(200, 300, 5);
        assertEquals(200, page.getWidth());
        assertEquals(300, page.getHeight());
        assertEquals(activity.krishnaTexts[5], CurlActivity.pageText);
    }

    @Test
    public void speakSpeaksThePageOnScreenThenStops() {
        activity.mCurlView.setCurrentIndex(1);
        Button speak = activity.findViewById(R.id.curlspeak);

        speak.performClick();
        ShadowTextToSpeech tts = shadowOf(activity.tts);
        assertEquals(activity.krishnaTexts[1], tts.getLastSpokenText());
        // QUEUE_FLUSH means any speech already queued is dropped in favour of this page.
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.getQueueMode());
        assertEquals(R.drawable.stopit, shadowOf(speak.getBackground()).getCreatedFromResId());

        // A second click on the same button stops speech and restores the speak5 icon.
        speak.performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.speak5, shadowOf(speak.getBackground()).getCreatedFromResId());
    }

    @Test
    public void sharesTheSlokaInTheChosenLanguage() {
        // Sloka numbers are 1-based, so "5" maps to index 4. In the language list, position 1 is
        // Roman and position 0 is Devanagari.
        assertEquals(activity.slokaRoman[4], share("5", 1));
        assertEquals(activity.slokaDevanagari[4], share("5", 0));
        assertEquals(activity.slokaRoman[35], share("36", 1));
        // Ok on the untouched list shares the ticked Hindi, whatever the last share chose
        assertEquals(activity.slokaDevanagari[35], share("36", -1));
    }

    @Test
    public void emptyOrOutOfRangeNumberSharesNothing() {
        // "" is empty, "0" is below the first sloka and "45" is past the last accepted one. Each
        // must leave the number dialog as the latest dialog, meaning no language dialog opens and
        // no activity starts.
        for (String number : new String[] {"", "0", "45"}) {
            AlertDialog numberDialog = askNumber(number);
            assertSame(number, numberDialog, ShadowAlertDialog.getLatestAlertDialog());
            assertNull(number, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void pageIndexSurvivesConfigurationChange() {
        activity.mCurlView.setCurrentIndex(3);
        // recreate destroys the activity and builds a new one, so index 3 must be restored into
        // the new instance.
        controller.recreate();
        assertEquals(3, controller.get().mCurlView.getCurrentIndex());
    }

    @Test
    public void pageStylesComeFromPreferences() {
        CurlActivity.PageRenderer renderer = activity.new PageRenderer();
        // Each of styles 1 to 12, stored under "style" in the "new" preferences, must render at
        // the requested width without failing.
        for (int style = 1; style <= 12; style++) {
            activity.getSharedPreferences("new", 0).edit().putInt("style", style).commit();
            assertEquals(100, renderer.renderPage(100, 100, 0).getWidth());
        }
        assertTrue(background(renderer, 0).contains("drawable/n30"));
        // The trailing newline makes this an exact match for n3, so n30 or n31 would not pass.
        assertTrue(background(renderer, 3).contains("drawable/n3\n"));
    }

    private String background(CurlActivity.PageRenderer renderer, int style) {
        // commit writes synchronously, so the render that follows sees the new background.
        activity.getSharedPreferences("new1", 0).edit().putInt("background", style).commit();
        return shadowOf(renderer.renderPage(100, 100, 0)).getDescription();
    }

    /** Opens the share dialog and confirms the given sloka number. */
    private AlertDialog askNumber(String number) {
        // Clicking curlimg opens the number dialog; input is the activity's EditText inside it.
        activity.findViewById(R.id.curlimg).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        activity.input.setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's work, including the language dialog it opens, may be posted, so
        // the looper is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Shares the sloka number in the language at the given list position (-1: the list is left
     * untouched); returns the text sent.
     */
    private String share(String number, int language) {
        askNumber(number);
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        // A negative position leaves the list as the dialog opened it, so its preset checked item
        // applies.
        if (language >= 0) {
            shadowOf(languages).clickOnItem(language);
        }
        languages.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped inside the chooser under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
