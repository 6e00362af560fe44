// Stand-in for the ad SDK's internals.
package measurement;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    public LogEventTask(EventDispatcher dispatcher, String origin, String name, Bundle params) {
    }

    @Override
    public void run() {
    }
}
