package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;

/**
 * The registration of one key's SaveableStateRegistry in a SaveableStateHolder (StyleTable), as
 * SceneStepTask kind 0 makes it: disposing it takes the key's registry out and, if it was still
 * this one, keeps what the registry saves as the key's saved state (an empty save drops the key).
 */
public final class RegistryEntry implements Disposable {
    public final StyleTable holder;
    public final Object key;
    public final SaveableStateRegistry registry;

    public RegistryEntry(StyleTable holder, Object key, SaveableStateRegistry registry) {
        this.holder = holder;
        this.key = key;
        this.registry = registry;
    }

    @Override
    public final void dispose() {
        if (this.holder.entries.remove(this.key) == this.registry) {
            Map saved = this.registry.performSave();
            if (saved.isEmpty()) {
                this.holder.styles.remove(this.key);
            } else {
                this.holder.styles.put(this.key, saved);
            }
        }
    }
}
