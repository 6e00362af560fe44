// Stand-in for the ad SDK's internals.
package ads.internal;

public final class ByteSequence {
    public static final ByteSequence EMPTY = null;
}
