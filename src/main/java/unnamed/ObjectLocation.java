/*
 * Value pair of a group number and an optional data offset. Equality, the hash and the text are
 * all built from both fields, so instances can serve as map and set keys.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int i, Integer num) {
        this.group = i;
        this.dataOffset = num;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ObjectLocation) {
            ObjectLocation objectLocation = (ObjectLocation) obj;
            if (this.group != objectLocation.group) {
                return false;
            }
            return Checks.equalsNullSafe(this.dataOffset, objectLocation.dataOffset);
        }
        return false;
    }

    public final int hashCode() {
        int i = this.group * 31;
        Integer num = this.dataOffset;
        // A null offset hashes as 0, so group 2 with no offset gives 62.
        return i + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
