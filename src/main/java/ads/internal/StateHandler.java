package ads.internal;

import java.util.Map;

public final class StateHandler implements MessageHandler {
    /**
     * {@inheritDoc}
     */
    @Override // ads.internal.MessageHandler
    public final void onStateChanged(Object object, Map map) {
        AdWebView gMSFlexibleAdContainer = (AdWebView) object;
        if (map.keySet().contains("start")) {
            AdWebClient gMSAdDebouncer = (AdWebClient) gMSFlexibleAdContainer.getWebClient();

            // Waits until no other thread holds the client's lock.
            synchronized (gMSAdDebouncer.lock) {
            }
            gMSAdDebouncer.activeCount++;

            gMSAdDebouncer.updateState();
        } else if (map.keySet().contains("stop")) {
            AdWebClient gMSAdDebouncer5 = (AdWebClient) gMSFlexibleAdContainer.getWebClient();
            gMSAdDebouncer5.activeCount--;
            gMSAdDebouncer5.updateState();
        } else if (map.keySet().contains("cancel")) {
            AdWebClient gMSAdDebouncer6 = (AdWebClient) gMSFlexibleAdContainer.getWebClient();
            EventReporter reporter = gMSAdDebouncer6.eventReporter;
            if (reporter != null) {
                reporter.report(48);
            }
            gMSAdDebouncer6.cancelled = true;
            gMSAdDebouncer6.updateState();
            gMSAdDebouncer6.webView.destroy();
        }
    }
}
