package unnamed;

import androidx.datastore.preferences.protobuf.MessageSchemaAccess;

/**
 * The lite and full runtimes' list field schemas (protobuf's ListFieldSchemas), as the served library gives them;
 * full may be null where the full runtime is not loaded.
 */
public final class ListSchemas {
    public static final Object lite = MessageSchemaAccess.listFieldSchemaLite();
    public static final Object full = MessageSchemaAccess.listFieldSchemaFull();

    private ListSchemas() {
    }
}
