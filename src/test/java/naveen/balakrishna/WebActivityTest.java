/*
 * Checks that WebActivity loads the privacy_url string into its WebView. Its WebViewClient takes
 * over a mailto link, returning true and leaving the activity open even when no app can handle the
 * link.
 */
package naveen.balakrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void loadsThePrivacyPage() {
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        WebView webView = activity.findViewById(R.id.wvPrivacyPolicy);
        assertEquals(activity.getString(R.string.privacy_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void mailLinkWithNoAppToOpenItKeepsThePage() {
        WebActivity activity = Robolectric.setupActivity(WebActivity.class);
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent. That imitates a device with no mail app, so the activity must catch
        // it.
        shadowOf(activity.getApplication()).checkActivities(true);
        WebView webView = activity.findViewById(R.id.wvPrivacyPolicy);
        // True means the WebView does not try to load the mailto link itself.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        assertFalse(activity.isFinishing());
    }
}
