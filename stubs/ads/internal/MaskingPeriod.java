// Stand-in for the ad SDK's internals.
package ads.internal;

public final class MaskingPeriod implements MediaPeriodNode {
    public PeriodId id;
    public long startPositionUs;
    public long positionOverrideUs;
    public MediaSourceNode source;
    public MediaPeriodNode childPeriod;

    public MaskingPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
    }

    public void createChildPeriod(PeriodId id) {
    }
}
