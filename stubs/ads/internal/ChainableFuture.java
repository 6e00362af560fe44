// Stand-in for the ad SDK's internals.
package ads.internal;

import java.util.concurrent.Future;

public interface ChainableFuture<V> extends Future<V> {
}
