// Stand-in for the ad SDK's internals.
package ads.internal;

public abstract class ProtoMessage<M, B> {
    public abstract Object dynamicMethod(int method, Object arg);

    public final Object createBuilder() {
        return null;
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        return null;
    }

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
    }
}
