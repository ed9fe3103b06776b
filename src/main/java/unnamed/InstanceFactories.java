package unnamed;

import androidx.datastore.preferences.protobuf.MessageSchemaAccess;

/**
 * The lite and full runtimes' new-instance schemas (protobuf's NewInstanceSchemas), as the served library gives them;
 * full may be null where the full runtime is not loaded.
 */
public final class InstanceFactories {
    public static final Object lite = MessageSchemaAccess.newInstanceSchemaLite();
    public static final Object full = MessageSchemaAccess.newInstanceSchemaFull();

    private InstanceFactories() {
    }
}
