// Stand-in for the ad SDK's internals.
package ads.internal;

public class ProtoArrayList {
    public static final ProtoArrayList EMPTY_LIST = null;
}
