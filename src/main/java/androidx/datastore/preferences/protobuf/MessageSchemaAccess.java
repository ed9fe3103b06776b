package androidx.datastore.preferences.protobuf;

import unnamed.ProtoSchema;
import unnamed.ProtoWriter;
import unnamed.TaggedDispatcher;

/**
 * Reaches the package-private schema factories of protobuf (SchemaUtil, MessageSetSchema,
 * MessageSchema, ExtensionSchemas, NewInstanceSchemas, ListFieldSchemas and MapFieldSchemas; the
 * MessageInfo members are in MessageInfoAccess) for the tree's copy of its schema cache (unnamed.MessageSchemaCache).
 * The served types are package-private, so they travel
 * as Object outside this package.
 */
public final class MessageSchemaAccess {
    private MessageSchemaAccess() {
    }

    /**
     * The full runtime's message base class, or null when it is not loaded or only the lite
     * runtime is assumed (SchemaUtil's GENERATED_MESSAGE_CLASS, i.a).
     */
    public static Class<?> generatedMessageClass() {
        if (Protobuf.assumeLiteRuntime) {
            return null;
        }
        try {
            return Class.forName("androidx.datastore.preferences.protobuf.GeneratedMessage");
        } catch (Throwable e) {
            return null;
        }
    }

    /** The unknown field schema of the full runtime, null when it is absent (i.b). */
    public static Object unknownFieldSetFullSchema() {
        return SchemaUtil.unknownFieldSetFullSchema();
    }

    /** The unknown field schema of the lite runtime (i.c). */
    public static Object unknownFieldSetLiteSchema() {
        return SchemaUtil.unknownFieldSetLiteSchema();
    }

    public static Object extensionSchemaLite() {
        return ExtensionSchemas.lite();
    }

    /** Null when the full runtime's extension schema cannot be loaded. */
    public static Object extensionSchemaFull() {
        return ExtensionSchemas.full();
    }

    public static Object newInstanceSchemaLite() {
        return NewInstanceSchemas.lite();
    }

    public static Object newInstanceSchemaFull() {
        return NewInstanceSchemas.full();
    }

    public static Object listFieldSchemaLite() {
        return ListFieldSchemas.lite();
    }

    public static Object listFieldSchemaFull() {
        return ListFieldSchemas.full();
    }

    public static Object mapFieldSchemaLite() {
        return MapFieldSchemas.lite();
    }

    public static Object mapFieldSchemaFull() {
        return MapFieldSchemas.full();
    }

    /** MessageSetSchema.newSchema (h's constructor). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ProtoSchema newMessageSetSchema(Object unknownFieldSchema, Object extensionSchema,
            Object defaultInstance) {
        return new SchemaAdapter(MessageSetSchema.newSchema((UnknownFieldSchema) unknownFieldSchema,
                (ExtensionSchema) extensionSchema, (MessageLite) defaultInstance));
    }

    /**
     * MessageSchema.newSchema: a raw message info
     * builds from its encoded string, any other from its structural field list.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ProtoSchema newMessageSchema(Object messageInfo, Object newInstanceSchema,
            Object listFieldSchema, Object unknownFieldSchema, Object extensionSchema, Object mapFieldSchema) {
        Schema schema;
        if (messageInfo instanceof RawMessageInfo) {
            schema = MessageSchema.newSchemaForRawMessageInfo((RawMessageInfo) messageInfo,
                    (NewInstanceSchema) newInstanceSchema, (ListFieldSchema) listFieldSchema,
                    (UnknownFieldSchema) unknownFieldSchema, (ExtensionSchema) extensionSchema,
                    (MapFieldSchema) mapFieldSchema);
        } else {
            schema = MessageSchema.newSchemaForMessageInfo((StructuralMessageInfo) messageInfo,
                    (NewInstanceSchema) newInstanceSchema, (ListFieldSchema) listFieldSchema,
                    (UnknownFieldSchema) unknownFieldSchema, (ExtensionSchema) extensionSchema,
                    (MapFieldSchema) mapFieldSchema);
        }
        return new SchemaAdapter(schema);
    }

    /** A served schema seen through the tree's schema interface. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class SchemaAdapter implements ProtoSchema {
        final Schema schema;

        SchemaAdapter(Schema schema) {
            this.schema = schema;
        }

        /**
         * Writes the message's fields through the tree's field writer: the served schema encodes
         * them as the message's own serialized form, which goes out as raw bytes.
         */
        @Override
        public void write(Object message, TaggedDispatcher writer) {
            byte[] bytes = ((MessageLite) message).toByteArray();
            ((ProtoWriter) writer.payload).writeRawBytes(bytes, 0, bytes.length);
        }

        @Override
        public void mergeFrom(Object message, Object other) {
            schema.mergeFrom(message, other);
        }

        @Override
        public void makeImmutable(Object message) {
            schema.makeImmutable(message);
        }
    }
}
