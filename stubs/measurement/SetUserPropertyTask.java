// Stand-in for the ad SDK's internals.
package measurement;

public final class SetUserPropertyTask implements Runnable {
    public SetUserPropertyTask(EventDispatcher dispatcher, String origin, String name, Object value) {
    }

    @Override
    public void run() {
    }
}
