package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;

/**
 * Compose's SaveableStateHolder state: the saved states by key and the registries of the keys
 * shown now (a scatter map of key to SaveableStateRegistry).
 */
public final class StyleTable {
    public final Map styles;
    public final ChunkArrays entries;
    /**
     * The registry around the holder (Compose's parentSaveableStateRegistry); with none, every
     * value can be saved (MultiActionFunction kind 23).
     */
    public SaveableStateRegistry checker;

    public StyleTable(Map styles) {
        this.styles = styles;
        this.entries = new ChunkArrays();
    }
}
