// Stand-in for the ad SDK's internals.
package ads.internal;

public interface EventReporter {
    void report(int event);
}
