// Stand-in for the ad SDK's internals.
package measurement;

public final class DispatcherHolder {
    public EventDispatcher dispatcher;
}
