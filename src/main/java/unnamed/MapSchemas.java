package unnamed;

import androidx.datastore.preferences.protobuf.MessageSchemaAccess;

/**
 * The lite and full runtimes' map field schemas (protobuf's MapFieldSchemas), as the served library gives them;
 * full may be null where the full runtime is not loaded.
 */
public final class MapSchemas {
    public static final Object lite = MessageSchemaAccess.mapFieldSchemaLite();
    public static final Object full = MessageSchemaAccess.mapFieldSchemaFull();

    private MapSchemas() {
    }
}
