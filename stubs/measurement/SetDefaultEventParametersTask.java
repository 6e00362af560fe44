// Stand-in for the ad SDK's internals.
package measurement;

import android.os.Bundle;

public final class SetDefaultEventParametersTask implements Runnable {
    public SetDefaultEventParametersTask(EventDispatcher dispatcher, Bundle params) {
    }

    @Override
    public void run() {
    }
}
