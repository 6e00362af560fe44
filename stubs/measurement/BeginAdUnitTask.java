// Stand-in for the ad SDK's internals.
package measurement;

public final class BeginAdUnitTask implements Runnable {
    public BeginAdUnitTask(EventDispatcher dispatcher, String adUnitId) {
    }

    @Override
    public void run() {
    }
}
