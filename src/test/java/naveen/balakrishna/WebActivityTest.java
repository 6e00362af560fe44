package naveen.balakrishna;

import static org.junit.Assert.assertEquals;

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
}
