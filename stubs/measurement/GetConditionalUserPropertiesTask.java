// Stand-in for the ad SDK's internals.
package measurement;

public final class GetConditionalUserPropertiesTask implements Runnable {
    public GetConditionalUserPropertiesTask(EventDispatcher dispatcher, String name, String prefix, FutureResult result) {
    }

    @Override
    public void run() {
    }
}
