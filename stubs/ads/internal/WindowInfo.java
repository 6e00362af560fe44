// Stand-in for the ad SDK's internals.
package ads.internal;

public final class WindowInfo {
    public static final Object PLACEHOLDER_UID = null;

    public Object uid;
    public long defaultPositionUs;
}
