// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.Collection;

public abstract class FrozenList {
    public static final FrozenListCursor EMPTY_CURSOR = null;

    public static FrozenList copyOf(Collection elements) {
        return null;
    }
}
