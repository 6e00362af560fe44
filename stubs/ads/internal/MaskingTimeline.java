// Stand-in for the ad SDK's internals.
package ads.internal;

public final class MaskingTimeline extends TimelineData {
    public static final Object PLACEHOLDER_ID = null;

    public Object replacedId;

    public MaskingTimeline(TimelineData timeline, Object windowUid, Object periodUid) {
    }

    public MaskingTimeline withTimeline(TimelineData timeline) {
        return null;
    }
}
