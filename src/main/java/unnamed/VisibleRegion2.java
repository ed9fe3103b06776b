/*
 * A value type for a map's visible region: a bounds pair plus four corner points. Equality,
 * hashing and the string form all use the five fields in the same order.
 */
package unnamed;

public final class VisibleRegion2 {
    public final Pair4 bounds;
    public final GeoPoint farLeft;
    public final GeoPoint farRight;
    public final GeoPoint nearLeft;
    public final GeoPoint nearRight;

    /**
     * Arguments come in the order farRight, nearRight, nearLeft, farLeft, not in field declaration
     * order.
     */
    public VisibleRegion2(Pair4 bounds, GeoPoint farRight, GeoPoint nearRight, GeoPoint nearLeft, GeoPoint farLeft) {
        this.bounds = bounds;
        this.farRight = farRight;
        this.nearRight = nearRight;
        this.nearLeft = nearLeft;
        this.farLeft = farLeft;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibleRegion2)) {
            return false;
        }
        VisibleRegion2 other = (VisibleRegion2) obj;
        // Every field is compared, as in hashCode, so objects that compare equal also get equal
        // hashes.
        if (!KotlinHelpers.areEqual(this.bounds, other.bounds)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(this.farRight, other.farRight)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(this.nearRight, other.nearRight)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(this.nearLeft, other.nearLeft)) {
            return false;
        }
        if (!KotlinHelpers.areEqual(this.farLeft, other.farLeft)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over bounds, farRight, nearRight, nearLeft, farLeft; e.g. field
        // hashes 1, 2, 3, 4, 5 give ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
        return this.farLeft.hashCode() + ((this.nearLeft.hashCode() + ((this.nearRight.hashCode() + ((this.farRight.hashCode() + (this.bounds.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "YoVisibleRegion(bounds=" + this.bounds + ", farRight=" + this.farRight + ", nearRight=" + this.nearRight + ", nearLeft=" + this.nearLeft + ", farLeft=" + this.farLeft + ")";
    }
}
