// Stand-in for the ad SDK's internals.
package ads.internal;

public interface MediaSourceNode {
    boolean isSingleWindow();

    TimelineData getInitialTimeline();

    MediaDescriptor getMediaItem();

    void releasePeriod(MediaPeriodNode period);
}
