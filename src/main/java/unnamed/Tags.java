/*
 * Value wrapper around a tag map; its equality, hash and text all come from the map.
 */
package unnamed;

import java.util.Map;

public final class Tags {
    /**
     * Shared instance over EmptyMap.INSTANCE for the no-tags case.
     */
    public static final Tags EMPTY = new Tags(EmptyMap.INSTANCE);

    public final Map tags;

    public Tags(Map map) {
        this.tags = map;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Tags)) {
            return false;
        }
        Tags tags = (Tags) object;
        return Checks.equalsNullSafe(this.tags, tags.tags);
    }

    public final int hashCode() {
        return this.tags.hashCode();
    }

    public final String toString() {
        return "Tags(tags=" + this.tags + ')';
    }
}
