// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.Set;

public final class ListenerSet {
    public ListenerSet(Set listeners) {
    }
}
