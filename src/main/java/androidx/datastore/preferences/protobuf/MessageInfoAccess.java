package androidx.datastore.preferences.protobuf;

/**
 * Reaches the package-private MessageInfo that GeneratedMessageLite.buildMessageInfo gives, for
 * the tree's wrapper of it (unnamed.RawMessageInfo, which unnamed.ProtoInfoFactory hands to the
 * schema cache): its default instance, syntax and wire format.
 */
public final class MessageInfoAccess {
    private MessageInfoAccess() {
    }

    /** The message's default instance, from a served MessageInfo. */
    public static MessageLite defaultInstanceOf(Object messageInfo) {
        return ((MessageInfo) messageInfo).getDefaultInstance();
    }

    /** The message's syntax, from a served MessageInfo. */
    public static ProtoSyntax syntaxOf(Object messageInfo) {
        return ((MessageInfo) messageInfo).getSyntax();
    }

    /** Whether the message uses the MessageSet wire format, from a served MessageInfo. */
    public static boolean isMessageSetWireFormat(Object messageInfo) {
        return ((MessageInfo) messageInfo).isMessageSetWireFormat();
    }
}
