// Stand-in for the ad SDK's internals.
package ads.internal;

import android.os.Bundle;

import measurement.DispatcherHolder;
import remote.IRemoteCallback;

public final class ProxyServiceImpl extends AppMeasurementProxyStub {
    public DispatcherHolder holder;

    public void logEvent(String origin, String name, Bundle params) {
    }

    public String getAppInstanceId() {
        return null;
    }

    public String getGmpAppId() {
        return null;
    }

    public long getTimeOffset() {
        return 0L;
    }

    public void setCurrentScreen(IRemoteCallback activity, String screenName, String screenClass) {
    }

    public String getCurrentScreenName() {
        return null;
    }

    public String getCurrentScreenClass() {
        return null;
    }
}
