package ads.internal;

import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Holds entries registered under string keys.
 */
public final class KeyedLookup {

    @GuardedBy("this")
    public final HashMap entries = new HashMap();

    /**
     * Returns the entry of the first key in the list that has one.
     *
     * @return null if none of the keys is registered.
     */
    @Nullable
    public final RegisteredEntry findFirst(List<String> list) {
        for (String key : list) {
            RegisteredEntry entry;
            synchronized (this) {
                entry = (RegisteredEntry) this.entries.get(key);
            }
            if (entry != null) {
                return entry;
            }
        }
        return null;
    }
}
