/*
 * Value key combining a resource, an optional name and a coil DataSource. equals requires an equal
 * source, names matching through equalsNullSafe and the same DataSource constant, and hashCode
 * mixes all three with the factor 31.
 */
package unnamed;

import coil.decode.DataSource;

public final class ResourceKey2 extends KeyBase {
    public final AutoCloseableResource source;
    public final DataSource kind;
    public final String name;

    public ResourceKey2(AutoCloseableResource workspace, String name, DataSource kind) {
        this.source = workspace;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResourceKey2)) {
            return false;
        }
        return source.equals(((ResourceKey2) o).source)
                && AppUtilsKt.equalsNullSafe(name, ((ResourceKey2) o).name)
                && kind == ((ResourceKey2) o).kind;
    }

    @Override
    public final int hashCode() {
        // A null name contributes 0; source and kind must be non-null.
        int h = source.hashCode() * 31 + (name != null ? name.hashCode() : 0);
        return kind.hashCode() + h * 31;
    }
}
