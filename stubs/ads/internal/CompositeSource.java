// Stand-in for the ad SDK's internals.
package ads.internal;

import android.os.Handler;

public abstract class CompositeSource {
    public TransferObserver transferListener;
    public Handler eventHandler;

    public abstract void prepareSource(TransferObserver transferListener);

    public void releaseSource() {
    }

    public abstract void releasePeriod(MediaPeriodNode period);

    public abstract void onChildTimelineChanged(Object id, MediaSourceNode source, TimelineData timeline);

    public abstract PeriodId mapChildPeriodId(Object id, PeriodId periodId);

    public abstract MediaPeriodNode createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs);

    public abstract void onChildSourceReleased();

    public abstract MediaDescriptor getMediaItem();

    public final void prepareChild(Object id, MediaSourceNode source) {
    }

    public final void publishTimeline(TimelineData timeline) {
    }
}
