// Stand-in for the ad SDK's internals.
package ads.internal;

import android.content.Context;

public final class ImportTask {
    public ImportTask(Config config, Context context) {
    }
}
