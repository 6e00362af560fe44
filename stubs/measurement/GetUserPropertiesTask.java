// Stand-in for the ad SDK's internals.
package measurement;

public final class GetUserPropertiesTask implements Runnable {
    public GetUserPropertiesTask(EventDispatcher dispatcher, String origin, String prefix, boolean includeInternal, FutureResult result) {
    }

    @Override
    public void run() {
    }
}
