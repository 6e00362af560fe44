// Stand-in for the ad SDK's internals.
package ads.internal;

import android.webkit.WebViewClient;

public class AdWebClient extends WebViewClient {
    public final Object lock = new Object();
    public int activeCount;
    public boolean cancelled;
    public EventReporter eventReporter;
    public AdWebView webView;

    public void updateState() {
    }
}
