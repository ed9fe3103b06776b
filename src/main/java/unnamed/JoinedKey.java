/*
 * An immutable key that pairs an Integer with any object and is equal to another key when both
 * parts match.
 */
package unnamed;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Object obj, Integer num) {
        left = num;
        right = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // left is dereferenced without a check, so a key built with a null Integer throws here and
        // in hashCode.
        return (obj instanceof JoinedKey) && left.equals(((JoinedKey) obj).left) && Checks.equalsNullSafe(right, ((JoinedKey) obj).right);
    }

    public final int hashCode() {
        // An Enum right part adds its ordinal rather than its hashCode. For example, left 2 and an
        // enum constant at ordinal 3 give 2 * 31 + 3 = 65, and a null right part adds 0.
        int hash = left.hashCode() * 31;
        Object obj = right;
        return hash + (obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
