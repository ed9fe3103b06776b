/*
 * A fieldless value for a collection of unknown size. Every instance equals every other, all share
 * one fixed hash, and each prints with rowCount and columnCount -1.
 */
package unnamed;

public final class UnspecifiedCollectionInfo {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnspecifiedCollectionInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -32;
    }

    @Override
    public final String toString() {
        return "CollectionInfo(rowCount=-1, columnCount=-1)";
    }
}
