// Stand-in for the ad SDK's internals.
package ads.internal;

public final class MessageInfo {
    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
