/*
 * Supplies one shared registry object, built lazily with double-checked locking. The first
 * getInstance call tries a static getEmptyRegistry method on RegistryClassHolder.registryClass
 * through reflection and otherwise falls back to EMPTY_INSTANCE. Every later call returns the
 * cached result.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {

    /**
     * Volatile, so the unlocked read in getInstance sees a fully built instance.
     */
    public static volatile ExtensionRegistryHolder cachedInstance;

    public static ExtensionRegistryHolder getInstance() {
        // Touches the schema cache so that it is initialized first
        MessageSchemaCache schemaCache = MessageSchemaCache.INSTANCE;
        if (cachedInstance == null) {
            synchronized (ExtensionRegistryHolder.class) {
                if (cachedInstance == null) {
                    ExtensionRegistryHolder res = null;
                    if (RegistryClassHolder.registryClass != null) {
                        try {
                            Method method = RegistryClassHolder.registryClass.getDeclaredMethod("getEmptyRegistry");
                            // A missing method, a failed call or a wrong return type
                            // (ClassCastException) is swallowed, and the fallback below is used.
                            res = (ExtensionRegistryHolder) method.invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (res == null) {
                        res = EMPTY_INSTANCE;
                    }
                    cachedInstance = res;
                }
            }
        }
        return cachedInstance;
    }

    public static final ExtensionRegistryHolder EMPTY_INSTANCE = new ExtensionRegistryHolder();
    /**
     * Instances built by this class always hold the immutable empty map.
     */
    public final Map extensions = Collections.emptyMap();
}
