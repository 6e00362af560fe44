// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

public class ContextModule {
    public Object contextRef;

    public Context provideContext() {
        return null;
    }

    public Context getContext() {
        return null;
    }
}
