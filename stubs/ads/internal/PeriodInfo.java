// Stand-in for the ad SDK's internals.
package ads.internal;

public final class PeriodInfo {
    public long durationUs;
    public long positionInWindowUs;
}
