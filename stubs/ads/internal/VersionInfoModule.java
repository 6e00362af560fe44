// Stand-in for the ad SDK's internals.
package ads.internal;

import com.google.android.gms.internal.ads.zzcgy;

public class VersionInfoModule {
    public zzcgy provideVersionInfo() {
        return null;
    }
}
