/*
 * Protobuf-lite style message holding a list of byte sequences, one byte sequence and two
 * enum-valued ints. Static setters change an instance in place and mark presence in bitField0, bit
 * 1 for config and bit 4 for mode. dynamicMethod serves the runtime's numbered operations, and the
 * static block creates the shared default instance and registers it under this class.
 */
package ads.internal;

/**
 * Lite message with a repeated bytes field, a bytes field and two enum fields.
 */
public final class MessageOptions extends ProtoMessage<MessageOptions, MessageOptionsBuilder> implements LiteMessageMarker {

  private static final MessageOptions DEFAULT_INSTANCE;
  private int bitField0;
  private int category;
  private ProtoList<ByteSequence> items;
  private ByteSequence config;
  private int mode;

  public static void setMode(MessageOptions n, int i) {

    // Zero is rejected by throw null, which raises NullPointerException; other values are stored
    // minus one, so an argument of 3 is stored as 2.
    if (i == 0) {

      throw null;
    }

    n.mode = i - 1;

    n.bitField0 |= 4;
  }

  public static void addItem(MessageOptions n, ByteSequence b) {

    ProtoList<ByteSequence> list = n.items;

    // A list that cannot be modified, such as the empty list set by the constructor, is swapped
    // for a mutable copy before the add.
    if (!list.isModifiable()) {
      list = ProtoMessage.mutableCopy(list);
      n.items = list;
    }

    list.add(b);
  }

  public static void setConfig(MessageOptions n, ByteSequence b) {
    n.bitField0 |= 1;
    n.config = b;
  }

  public MessageOptions() {
    items = (ProtoList<ByteSequence>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    config = ByteSequence.EMPTY;
    category = 1;
    mode = 1;
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    // Operations map as: 1 gives the byte 1, 3 the message info, 4 a new instance, 5 a new
    // builder, 6 the default instance, and every other number null.
    int i2 = i - 1;
    if (i2 != 0) {
      if (i2 != 2) {
        if (i2 != 3) {
          if (i2 != 4) {
            if (i2 != 5) {
              return null;
            }

            return DEFAULT_INSTANCE;
          }
          return new MessageOptionsBuilder(null);
        }
        return new MessageOptions();
      }
      Object[] objects = new Object[]{"", "", "", "", CategoryVerifier.INSTANCE, "", ModeVerifier.INSTANCE};
      MessageOptions defaultInstance = DEFAULT_INSTANCE;
      return new MessageInfo(defaultInstance, "", objects);
    }
    return (byte) 1;
  }

  public static MessageOptionsBuilder newBuilder() {
    return (MessageOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageOptions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    MessageOptions instance = new MessageOptions();
    DEFAULT_INSTANCE = instance;
    ProtoMessage.registerDefaultInstance(MessageOptions.class, instance);
  }
}
