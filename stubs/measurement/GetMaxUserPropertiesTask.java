// Stand-in for the ad SDK's internals.
package measurement;

public final class GetMaxUserPropertiesTask implements Runnable {
    public GetMaxUserPropertiesTask(EventDispatcher dispatcher, String origin, FutureResult result) {
    }

    @Override
    public void run() {
    }
}
