package unnamed;

import androidx.datastore.preferences.protobuf.MessageSchemaAccess;

/**
 * The lite and full runtimes' extension schemas (protobuf's ExtensionSchemas), as the served library gives them;
 * full may be null where the full runtime is not loaded.
 */
public final class ExtensionHandlers {
    public static final Object lite = MessageSchemaAccess.extensionSchemaLite();
    public static final Object full = MessageSchemaAccess.extensionSchemaFull();

    private ExtensionHandlers() {
    }
}
