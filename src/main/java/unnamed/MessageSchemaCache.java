/*
 * Caches one protobuf schema per message class in a shared singleton. schemaFor first checks the
 * concurrent map. On a miss it checks that the class is a generated message, gets its raw message
 * info from the factory, and builds either a message-set schema or a normal schema, with lite or
 * full helpers picked by whether the class extends GeneratedMessageLite. putIfAbsent then makes
 * concurrent callers for the same class all get the schema stored first.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.MessageSchemaAccess;

public final class MessageSchemaCache {
    public static final MessageSchemaCache INSTANCE = new MessageSchemaCache();
    public final ConcurrentHashMap messageInfos = new ConcurrentHashMap<>();
    public final TaggedDispatcher schemaFactory = new TaggedDispatcher(0);

    public final ProtoSchema schemaFor(Class messageType) {
        Intrinsics.checkNotNull(messageType, "messageType");
        ConcurrentHashMap messageInfos = this.messageInfos;
        ProtoSchema schema = (ProtoSchema) messageInfos.get(messageType);
        if (schema == null) {
            Class clazz;
            // A class is rejected only when it is not lite and a full generated-message class is
            // available that it does not extend; when that lookup returns null, the check passes.
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType)
                    && (clazz = MessageSchemaAccess.generatedMessageClass()) != null
                    && !clazz.isAssignableFrom(messageType)) {
                ThrowHelpers.throwIllegalArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
            MessageInfoFactory schemaFactory = (MessageInfoFactory) this.schemaFactory.payload;
            RawMessageInfo messageInfo = (RawMessageInfo) schemaFactory.messageInfoFor(messageType);

            // Flag bit 2 of the raw info picks the message-set schema path.
            final boolean isGeneratedParsedFlag = (messageInfo.flags & 2) == 2;
            ProtoSchema newSchema;

            if (isGeneratedParsedFlag) {
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    newSchema = MessageSchemaAccess.newMessageSetSchema(
                            MessageSchemaAccess.unknownFieldSetLiteSchema(), ExtensionHandlers.lite, messageInfo.defaultInstance);
                } else {
                    Object messageSchemaHelper = ExtensionHandlers.full;
                    if (messageSchemaHelper == null) {
                        // Full, non-lite classes need the full extension handler, so they fail
                        // when it is not loaded.
                        ThrowHelpers.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    newSchema = MessageSchemaAccess.newMessageSetSchema(
                            MessageSchemaAccess.unknownFieldSetFullSchema(), messageSchemaHelper, messageInfo.defaultInstance);
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                newSchema = MessageSchemaAccess.newMessageSchema(messageInfo.info, InstanceFactories.lite, ListSchemas.lite,
                        MessageSchemaAccess.unknownFieldSetLiteSchema(),
                        ProtoEnums.syntaxIndex(messageInfo.getSyntax()) != 1 ? ExtensionHandlers.lite : null, MapSchemas.lite);
            } else {
                Object dbListSchemaHelper = InstanceFactories.full;
                Object listSchema = ListSchemas.full;
                Object fieldSchema = MessageSchemaAccess.unknownFieldSetFullSchema();
                Object messageSchemaHelper3;
                // Same syntax rule as the lite branch, except that a missing full handler is an
                // error.
                if (ProtoEnums.syntaxIndex(messageInfo.getSyntax()) != 1) {
                    messageSchemaHelper3 = ExtensionHandlers.full;
                    if (messageSchemaHelper3 == null) {
                        ThrowHelpers.throwIllegalState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                } else {
                    messageSchemaHelper3 = null;
                }

                newSchema = MessageSchemaAccess.newMessageSchema(messageInfo.info, dbListSchemaHelper, listSchema,
                        fieldSchema, messageSchemaHelper3, MapSchemas.full);
            }

            // Another thread may have stored a schema meanwhile; that one is returned and the new
            // one dropped.
            ProtoSchema existing = (ProtoSchema) messageInfos.putIfAbsent(messageType, newSchema);
            if (existing != null) {
                return existing;
            }
            return newSchema;
        }
        return schema;
    }
}
