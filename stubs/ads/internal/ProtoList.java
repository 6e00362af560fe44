// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.List;

public interface ProtoList<E> extends List<E> {
    boolean isModifiable();
}
