// Stand-in for the ad SDK's internals.
package ads.internal;

public final class ConfigProto {
    public static final int CONFIG_VERSION = 0;

    public static ConfigProto getDefaultInstance() {
        return null;
    }
}
