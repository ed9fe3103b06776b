package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * The scope a saver runs in (Compose's SaverScope of a saveable holder): saver is the registry that
 * decides which values can be saved; with none, every value can.
 */
public final class ScriptState implements SaverScope {
    public final SaveableStateRegistry saver;

    public ScriptState(SaveableStateRegistry saver) {
        this.saver = saver;
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.saver == null || this.saver.canBeSaved(value);
    }
}
