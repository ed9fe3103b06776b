/*
 * Value object for a landscape id: two ids are equal when their strings are equal, compared
 * null-safely, and hashing and printing use the string itself.
 */
package unnamed;

public final class LandscapeId {
    public final String value;

    public LandscapeId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equalsNullSafe;
        if (obj instanceof LandscapeId) {
            String str = ((LandscapeId) obj).value;
            equalsNullSafe = Checks.equalsNullSafe(this.value, str);
        }else {
            equalsNullSafe = false;
        }
        return equalsNullSafe;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this needs a non-null value.
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
