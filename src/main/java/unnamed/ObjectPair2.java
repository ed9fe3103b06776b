/*
 * Immutable pair of two nullable objects, compared and hashed component by component.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectPair2 implements Serializable {
    public final Object first;
    public final Object second;

    public ObjectPair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObjectPair2)) {
            return false;
        } else {
            ObjectPair2 pair = (ObjectPair2)other;
            if (!Checks.equalsNullSafe(this.first, pair.first)) {
                return false;
            } else if (!Checks.equalsNullSafe(this.second, pair.second)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null component hashes to 0, and the result is 31 * hash(first) + hash(second). For
        // example, a first hashing to 2 and a null second give 62.
        int secondHash = 0;
        int firstHash;
        if (this.first == null) {
            firstHash = 0;
        } else {
            firstHash = this.first.hashCode();
        }

        int result = firstHash * 31;
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }

        return result + secondHash;
    }

    @Override
    public final String toString() {
        // Formats as (first, second) and prints a null component as the text null.
        return '(' + String.valueOf(this.first) + ", " + this.second + ')';
    }
}
