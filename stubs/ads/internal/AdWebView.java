// Stand-in for the ad SDK's internals.
package ads.internal;

import android.view.View;
import android.webkit.WebViewClient;

public interface AdWebView {
    View getView();

    WebVideoController getVideoController();

    WebViewClient getWebClient();

    void destroy();
}
