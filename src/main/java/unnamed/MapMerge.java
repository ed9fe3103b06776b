package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

import java.util.AbstractMap;

/**
 * protobuf MapFieldSchemaLite.mergeFrom over the served MapFieldLite. Returns the destination itself
 * when the source is empty; otherwise copies first if the
 * destination is immutable, then adds all of source, so source entries win on equal keys.
 */
public final class MapMerge {
    public static MapFieldLite merge(Object destination, Object source) {
        MapFieldLite mutableMap1 = (MapFieldLite) destination;
        AbstractMap map2 = (MapFieldLite) source;
        if (!map2.isEmpty()) {
            if (!mutableMap1.isMutable()) {
                mutableMap1 = mutableMap1.mutableCopy();
            }
            // (The served map's putAll checks that it is mutable itself.)
            if (!map2.isEmpty()) {
                mutableMap1.putAll(map2);
            }
        }
        return mutableMap1;
    }
}
