/*
 * Value describing an index by its name, uniqueness, columns and per-column sort orders, whose
 * equality treats any two names starting with "index_" as interchangeable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IndexInfo {
    public final List columns;
    public List orders;
    public final boolean unique;
    public final String name;

    public IndexInfo(String name, boolean unique, List columns, List orders) {
        columns.getClass();
        orders.getClass();
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
        // An empty orders list is replaced by one "ASC" per column, so columns [a, b] give orders
        // [ASC, ASC]. A non-empty list is kept as given.
        Collection collection = (Collection) orders;
        if (collection.isEmpty()) {
            int size = columns.size();
            ArrayList list = new ArrayList(size);
            collection = list;
            for (int i = 0; i < size; i++) {
                list.add("ASC");
            }
        }
        this.orders = (List) collection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexInfo)) {
            return false;
        }
        IndexInfo indexInfo = (IndexInfo) obj;
        String otherName = indexInfo.name;
        boolean otherUnique = indexInfo.unique;
        if (this.unique != otherUnique || !Checks.equalsNullSafe(this.columns, indexInfo.columns) || !Checks.equalsNullSafe(this.orders, indexInfo.orders)) {
            return false;
        }
        String name = this.name;
        // When this name starts with "index_", the other name only needs the same prefix, so
        // "index_x" equals "index_y" if the other fields match. Any other name must match exactly.
        if (StringUtil.startsWith(name, "index_", false)) {
            return StringUtil.startsWith(otherName, "index_", false);
        }
        return name.equals(otherName);
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Every name with the "index_" prefix hashes to one fixed constant instead of its own
        // hash, which keeps hashCode consistent with equals. The parts combine as ((name*31 +
        // unique)*31 + columns)*31 + orders.
        return this.orders.hashCode() + ((this.columns.hashCode() + (((((StringUtil.startsWith(name, "index_", false) ? -1184239155 : name.hashCode()) * 31) + (this.unique ? 1 : 0)) * 31))) * 31);
    }

    @Override
    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + ", orders=" + this.orders + "'}";
    }
}
