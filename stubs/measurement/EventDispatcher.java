// Stand-in for the ad SDK's internals.
package measurement;

import android.os.Bundle;

public final class EventDispatcher {
    public String appInstanceId;

    public Bundle dispatchBundle(Bundle bundle, boolean withReply) {
        return null;
    }

    public void enqueue(Runnable task) {
    }
}
