// Stand-in for the ad SDK's internals.
package ads.internal;

public final class PeriodId {
    public Object periodUid;

    public PeriodId copyWithPeriodUid(Object periodUid) {
        return null;
    }
}
