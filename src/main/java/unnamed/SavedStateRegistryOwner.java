package unnamed;

import java.util.Map;

/**
 * A registry of saveable values (Compose's SaveableStateRegistry): providers registered under a
 * key (the returned entry unregisters it), whether a value can be saved, all providers' values
 * saved at once, and the restored value of a key.
 */
public interface SavedStateRegistryOwner {
    Scene registerCallback(String key, NoArgAction provider);

    boolean containsKey(Object key);

    Map getAll();

    Object get(String key);
}
