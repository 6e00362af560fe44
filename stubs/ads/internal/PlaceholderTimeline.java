// Stand-in for the ad SDK's internals.
package ads.internal;

public final class PlaceholderTimeline extends TimelineData {
    public PlaceholderTimeline(MediaDescriptor mediaItem) {
    }
}
