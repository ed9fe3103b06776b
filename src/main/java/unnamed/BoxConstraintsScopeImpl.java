/*
 * Pairs a unit converter with packed layout constraints as a value. Equality, hashing and the
 * debug string are all built from these two fields.
 */
package unnamed;

public final class BoxConstraintsScopeImpl implements ConstraintsScope {

    public final UnitConverter density;
    public final long constraints;

    public BoxConstraintsScopeImpl(UnitConverter density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BoxConstraintsScopeImpl)) return false;

        BoxConstraintsScopeImpl impl = (BoxConstraintsScopeImpl) obj;
        return Checks.equalsNullSafe(this.density, impl.density) && PackedConstraints.sameConstraints(this.constraints, impl.constraints);
    }

    @Override
    public final int hashCode() {
        // The density hash times 31, plus the constraints long folded to an int by XORing its high
        // and low halves (the same fold Long.hashCode uses). The density is dereferenced here, so
        // it must be non-null for hashing even though equals checks it null-safely.
        int hash = this.density.hashCode() * 31;
        long constraints = this.constraints;
        return (int) (constraints ^ (constraints >>> 32)) + hash;
    }

    @Override
    public final String toString() {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + PackedConstraints.toDebugString(this.constraints) + ")";
    }
}
