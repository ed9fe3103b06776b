/*
 * Builds a protobuf-lite message copy-on-write. message is a mutable instance while building;
 * buildPartial freezes it in place through its schema and returns it, and ensureMutable copies a
 * frozen message into a fresh mutable instance before it can change again. build adds a check that
 * the message is initialized. clone hands the frozen message to a new builder, so both builders
 * share it until one calls ensureMutable.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import androidx.datastore.preferences.protobuf.GeneratedMessageLiteAccess;

public abstract class ProtoMessageBuilder implements Cloneable {
    public final androidx.datastore.preferences.protobuf.GeneratedMessageLite defaultInstance;
    public androidx.datastore.preferences.protobuf.GeneratedMessageLite message;

    /**
     * The default instance must be immutable; it is the template for every new mutable instance.
     */
    public ProtoMessageBuilder(androidx.datastore.preferences.protobuf.GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (GeneratedMessageLiteAccess.isMutable(defaultInstance)) {
            ThrowHelpers.throwIllegalArgument("Default instance must be immutable.");
            return;
        }
        this.message = GeneratedMessageLiteAccess.newMutableInstance(defaultInstance);
    }

    public final androidx.datastore.preferences.protobuf.GeneratedMessageLite build() {
        androidx.datastore.preferences.protobuf.GeneratedMessageLite buildPartial = buildPartial();
        buildPartial.getClass();
        // An uninitialized partial message makes build throw UninitializedMessageException instead
        // of returning it.
        if (GeneratedMessageLiteAccess.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageException(buildPartial);
    }

    public final androidx.datastore.preferences.protobuf.GeneratedMessageLite buildPartial() {
        // An already frozen message is returned as is, so repeated calls do not freeze it again.
        if (!GeneratedMessageLiteAccess.isMutable(this.message)) {
            return this.message;
        }
        androidx.datastore.preferences.protobuf.GeneratedMessageLite message = this.message;
        message.getClass();
        MessageSchemaCache messageSchemaCache = MessageSchemaCache.INSTANCE;
        messageSchemaCache.getClass();
        messageSchemaCache.schemaFor(message.getClass()).makeImmutable(message);
        GeneratedMessageLiteAccess.markImmutable(message);
        return this.message;
    }

    public final void ensureMutable() {
        if (!GeneratedMessageLiteAccess.isMutable(this.message)) {
            androidx.datastore.preferences.protobuf.GeneratedMessageLite i = GeneratedMessageLiteAccess.newMutableInstance(this.defaultInstance);
            androidx.datastore.preferences.protobuf.GeneratedMessageLite message = this.message;
            MessageSchemaCache messageSchemaCache = MessageSchemaCache.INSTANCE;
            messageSchemaCache.getClass();
            // Merges the frozen message into the new mutable copy, leaving the frozen one
            // unchanged for anyone still holding it.
            messageSchemaCache.schemaFor(i.getClass()).mergeFrom(i, message);
            this.message = i;
        }
    }

    @Override
    public final Object clone() {
        ProtoMessageBuilder protoMessageBuilder = (ProtoMessageBuilder) GeneratedMessageLiteAccess.newBuilder(this.defaultInstance);
        protoMessageBuilder.message = buildPartial();
        return protoMessageBuilder;
    }
}
