/*
 * Handles a state message for an ad web view by the key present in the map: "start" raises the
 * client's active count, "stop" lowers it, and "cancel" reports event 48, marks the client
 * cancelled and destroys the web view. Keys are checked in that order and only the first match is
 * acted on; each branch calls client.updateState().
 */
package ads.internal;

import java.util.Map;

public final class StateHandler implements MessageHandler {
    /**
     * {@inheritDoc}
     */
    @Override // ads.internal.MessageHandler
    public final void onStateChanged(Object object, Map map) {
        AdWebView webView = (AdWebView) object;
        if (map.keySet().contains("start")) {
            AdWebClient client = (AdWebClient) webView.getWebClient();

            // Waits until no other thread holds the client's lock.
            synchronized (client.lock) {
            }
            client.activeCount++;

            client.updateState();
        } else if (map.keySet().contains("stop")) {
            AdWebClient client = (AdWebClient) webView.getWebClient();
            client.activeCount--;
            client.updateState();
        } else if (map.keySet().contains("cancel")) {
            AdWebClient client = (AdWebClient) webView.getWebClient();
            EventReporter reporter = client.eventReporter;
            if (reporter != null) {
                reporter.report(48);
            }
            client.cancelled = true;
            client.updateState();
            client.webView.destroy();
        }
    }
}
