package androidx.datastore.preferences.protobuf;

/**
 * Reaches GeneratedMessageLite's package-private and protected members for the tree's copy of its
 * builder (unnamed.ProtoMessageBuilder).
 */
public final class GeneratedMessageLiteAccess {
    private GeneratedMessageLiteAccess() {
    }

    /** Whether the message may still be changed (g). */
    public static boolean isMutable(GeneratedMessageLite message) {
        return message.isMutable();
    }

    /** Marks the message as no longer mutable (h). */
    public static void markImmutable(GeneratedMessageLite message) {
        message.markImmutable();
    }

    /** A new mutable instance of the message's type (i). */
    public static GeneratedMessageLite newMutableInstance(GeneratedMessageLite message) {
        return message.newMutableInstance();
    }

    /** A new builder for the message's type (c(5), dynamicMethod(NEW_BUILDER)). */
    public static Object newBuilder(GeneratedMessageLite message) {
        return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER);
    }

    /** Whether all required fields are set; shouldMemoize caches the answer in the message. */
    @SuppressWarnings("unchecked")
    public static boolean isInitialized(GeneratedMessageLite message, boolean shouldMemoize) {
        return GeneratedMessageLite.isInitialized(message, shouldMemoize);
    }
}
