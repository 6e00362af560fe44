// Stand-in for the ad SDK's internals.
package measurement;

public final class EndAdUnitTask implements Runnable {
    public EndAdUnitTask(EventDispatcher dispatcher, String adUnitId) {
    }

    @Override
    public void run() {
    }
}
