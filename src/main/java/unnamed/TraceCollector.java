package unnamed;

import java.util.ArrayList;

/**
 * Collects the groups met on a walk from a slot-table group up to the root, one frame per level,
 * innermost first.
 */
public final class TraceCollector {
    public final Object source;
    public final ArrayList items = new ArrayList();

    public TraceCollector(Object source) {
        this.source = source;
    }

    public final void add(int key, Object objectKey, Object sourceInfo, Object location) {
        this.items.add(new Frame(key, objectKey, sourceInfo, location));
    }

    /**
     * One level of the walk: the group's key and object key, its source information, and the
     * location inside it where the walk came from.
     */
    public static final class Frame {
        public final int key;
        public final Object objectKey;
        public final Object sourceInfo;
        public final Object location;

        public Frame(int key, Object objectKey, Object sourceInfo, Object location) {
            this.key = key;
            this.objectKey = objectKey;
            this.sourceInfo = sourceInfo;
            this.location = location;
        }
    }
}
