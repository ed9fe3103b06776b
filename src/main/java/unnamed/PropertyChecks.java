package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * Fails a read of a lateinit property that was never set, as Kotlin does.
 */
public final class PropertyChecks {
    private PropertyChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
