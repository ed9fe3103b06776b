package unnamed;

import java.util.Map;

/** A map with its owner and options, as SwitchLambda's case 0 builds it; nothing in the tree constructs that case. */
public final class OwnedMap {
    public final MapOwner owner;
    public final Map map;
    public final MapOptions options;

    public OwnedMap(MapOwner owner, Map map, MapOptions options) {
        this.owner = owner;
        this.map = map;
        this.options = options;
    }
}
