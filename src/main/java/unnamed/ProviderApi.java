package unnamed;

import java.util.Map;

/**
 * A registry of values saved by key (Compose SaveableStateRegistry): register adds a provider of a
 * value, validate tells whether a value can be saved, getAll collects the values, resolveFirst
 * takes out a value restored under a key.
 */
public interface ProviderApi {
    Scene register(String key, NoArgAction provider);

    boolean validate(Object value);

    Map getAll();

    Object resolveFirst(String key);
}
