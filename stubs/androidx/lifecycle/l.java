// Stand-in for the ad SDK's internals.
package androidx.lifecycle;

public final class l {
    public Object a;
}
