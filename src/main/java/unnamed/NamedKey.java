/*
 * Wraps a name as a key. Two keys are equal when they are of the same class and their names match,
 * compared null-safely.
 */
package unnamed;

public final class NamedKey {

    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        NamedKey namedKey = (NamedKey) other;
        return Checks.equalsNullSafe(name, namedKey.name);
    }

    @Override
    public int hashCode() {
        return (961 * name.hashCode() + 1237) * 31 + MathUtils.toZeroBased(1);
    }
}
