// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.Map;

public interface MessageHandler {
    void onStateChanged(Object target, Map params);
}
