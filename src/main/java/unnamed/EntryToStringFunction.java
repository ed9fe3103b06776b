package unnamed;

import java.util.Map;

/**
 * The entry formatter of a map's toString (kotlin AbstractMap's { toString(it) } lambda): an entry
 * prints as key=value, and a key or value that is the map itself prints as "(this Map)" so a map
 * holding itself does not recurse. Its one caller, ItemMap.toString, passes kind 1; no other kind
 * is made anywhere, so every kind formats the same way.
 */
public final class EntryToStringFunction implements ScopeInitializer {
    public final Object map;
    public final int kind;

    public EntryToStringFunction(Object map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object) {
        Map.Entry entry = (Map.Entry) object;
        return format(entry.getKey()) + "=" + format(entry.getValue());
    }

    private String format(Object o) {
        return o == this.map ? "(this Map)" : String.valueOf(o);
    }
}
