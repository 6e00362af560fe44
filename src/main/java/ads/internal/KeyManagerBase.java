package ads.internal;

/**
 * An abstract key manager bound to the {@link PrivateKeyProto} key type.
 *
 * @param <KeyProtoT>       type of the handled key proto
 * @param <PublicKeyProtoT> type of the public key protocol buffer
 */
public abstract class KeyManagerBase<KeyProtoT extends LiteMessage, PublicKeyProtoT extends LiteMessage>
        extends TypedKeyManager {

    @SafeVarargs
    public KeyManagerBase(PrimitiveFactory... factories) {
        super(PrivateKeyProto.class, factories);
    }
}
