package unnamed;

import java.util.AbstractMap;

/**
 * Returns the destination itself when the source is empty; otherwise copies first if the
 * destination is immutable, then adds all of source, so source entries win on equal keys.
 */
public final class MapMerge {
    public static MergeableMap merge(Object destination, Object source) {
        MergeableMap mutableMap1 = (MergeableMap) destination;
        AbstractMap map2 = (MergeableMap) source;
        if (!map2.isEmpty()) {
            if (!mutableMap1.isMutable) {
                mutableMap1 = mutableMap1.mutableCopy();
            }
            mutableMap1.ensureMutable();
            if (!map2.isEmpty()) {
                mutableMap1.putAll(map2);
            }
        }
        return mutableMap1;
    }
}
