// Stand-in for the ad SDK's internals.
package measurement;

import android.os.Bundle;

public final class SetConsentTask implements Runnable {
    public SetConsentTask(EventDispatcher dispatcher, Bundle consent) {
    }

    @Override
    public void run() {
    }
}
