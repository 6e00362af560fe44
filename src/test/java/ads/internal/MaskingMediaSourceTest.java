/*
 * Drives MaskingMediaSource.onChildTimelineChanged with a fake live timeline and records the
 * window position it asks getPeriodPosition for. With no pending period it should ask for the
 * window's default position. With a pending period it should ask for that period's start plus its
 * own period offset.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaskingMediaSourceTest {
    /**
     * Starts at -1 so that a test can tell getPeriodPosition was reached; it holds the last
     * positionUs passed in.
     */
    private long askedWindowPositionUs = -1;

    /** A live child timeline: its window starts 5 s in by default. */
    private final TimelineData live = new TimelineData() {
        @Override
        public void getWindow(int index, WindowInfo window, long positionProjectionUs) {
            // Every window index reports a default position of 5 s, whatever projection is
            // requested.
            window.defaultPositionUs = 5_000_000L;
        }

        @Override
        public Pair<Object, Long> getPeriodPosition(WindowInfo window, PeriodInfo period, int windowIndex, long positionUs) {
            askedWindowPositionUs = positionUs;
            // It echoes back the asked position under a fixed period uid, so the source's
            // follow-up steps get a valid pair.
            return Pair.create("period", positionUs);
        }
    };

    private final MediaSourceNode child = new MediaSourceNode() {
        public boolean isSingleWindow() { return true; }
        // A null initial timeline means the source starts with no real child timeline.
        public TimelineData getInitialTimeline() { return null; }
        public MediaDescriptor getMediaItem() { return new MediaDescriptor(); }
        public void releasePeriod(MediaPeriodNode period) { }
    };

    @Test
    public void childTimelineStartsAtTheWindowDefaultOrThePendingPeriodsWindowPosition() {
        new MaskingMediaSource(child, true).onChildTimelineChanged(null, child, live);
        // There is no pending period, so the request is the window default, 5,000,000 µs.
        assertEquals(5_000_000L, askedWindowPositionUs);

        MaskingMediaSource source = new MaskingMediaSource(child, true);
        source.pendingPeriod = new MaskingPeriod(null, null, 0);
        source.pendingPeriod.id = new PeriodId();
        // With startPositionUs 2,000,000 and positionInWindowUs 1,000,000, the request becomes
        // 2,000,000 + 1,000,000 = 3,000,000 µs, not the window default.
        source.pendingPeriod.startPositionUs = 2_000_000L;
        source.period.positionInWindowUs = 1_000_000L;
        source.onChildTimelineChanged(null, child, live);
        assertEquals(3_000_000L, askedWindowPositionUs);
    }
}
