// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.Set;

public final class SetProvider {
    public Set get() {
        return null;
    }
}
