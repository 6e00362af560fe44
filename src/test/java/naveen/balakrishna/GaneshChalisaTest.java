/*
 * Tests GaneshChalisa. With no stored choice it loads telugu.html from the assets into its
 * WebView. With "myclick" set to "C" in the "click" preferences, it hides the WebView and shows
 * image n1, and only the back key finishes it. The public static helper clicks the language row
 * and checks each page loads and the WebView becomes visible again.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaneshChalisaTest {
    /**
     * Prefix of Android asset URLs, shared with other tests.
     */
    public static final String ASSETS = "file:///android_asset/";

    @Test
    public void loadsTeluguFirstAndEachLanguageButtonItsPage() {
        GaneshChalisa activity = Robolectric.setupActivity(GaneshChalisa.class);
        assertEquals(ASSETS + "telugu.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertLanguageButtonsLoadTheirPages(activity, activity.webView);
    }

    @Test
    public void otherStoredChoiceShowsTheImageAndBackFinishes() {
        RuntimeEnvironment.getApplication().getSharedPreferences("click", 0).edit()
                .putString("myclick", "C").commit();
        GaneshChalisa activity = Robolectric.setupActivity(GaneshChalisa.class);
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.selectedImage.getVisibility());
        assertEquals(R.drawable.n1,
                shadowOf(activity.selectedImage.getBackground()).getCreatedFromResId());

        // The volume key is not consumed and leaves the screen open.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    /** Clicks Telugu, English and Hindi (the layout's language row) in turn. */
    public static void assertLanguageButtonsLoadTheirPages(Activity activity, WebView webView) {
        ViewGroup languages = activity.findViewById(R.id.languages);
        String[] pages = {"telugu.html", "english.html", "hindi.html"};
        // Clicks in reverse so Telugu, the page already loaded, is checked last; in forward order
        // the first check would pass without the click doing anything.
        for (int i = pages.length - 1; i >= 0; i--) {
            // Hiding the WebView before each click means the visibility check proves the click
            // showed it again.
            webView.setVisibility(View.GONE);
            languages.getChildAt(i).performClick();
            assertEquals(ASSETS + pages[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(View.VISIBLE, webView.getVisibility());
        }
    }
}
