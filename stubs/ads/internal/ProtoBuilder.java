// Stand-in for the ad SDK's internals.
package ads.internal;

public abstract class ProtoBuilder<M, B> {
    public ProtoBuilder(M defaultInstance) {
    }
}
