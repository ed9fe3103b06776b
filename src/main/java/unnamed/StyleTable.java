package unnamed;

import java.util.Map;

/**
 * Compose's SaveableStateHolder state: the saved states by key and the registries of the keys
 * shown now (a scatter map of key to SaveableStateRegistry).
 */
public final class StyleTable {
    public final Map styles;
    public final ChunkArrays entries;

    public StyleTable(Map styles) {
        this.styles = styles;
        this.entries = new ChunkArrays();
    }
}
