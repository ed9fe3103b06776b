/*
 * A mutable pair of message and location whose equality needs both fields equal, compared
 * null-safely. sameMessageAs checks only the message, and equals builds on it before comparing
 * locations.
 */
package unnamed;

import java.util.Arrays;

public final class LabeledValue {
    public String message;
    public String location;

    /**
     * Null and foreign types give false, and the same instance gives true, before any field is
     * read.
     */
    public final boolean sameMessageAs(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabeledValue)) {
            return false;
        }
        LabeledValue value = (LabeledValue) other;
        return Intrinsics.areEqual(this.message, value.message);
    }

    @Override
    public final boolean equals(Object other) {
        if (!this.sameMessageAs(other)) {
            return false;
        }
        if (!(other instanceof LabeledValue)) {
            return false;
        }
        LabeledValue value = (LabeledValue) other;
        return Intrinsics.areEqual(this.location, value.location);
    }

    @Override
    public final int hashCode() {
        // Both fields are hashed, so objects that are equal under equals get the same hash.
        return Arrays.hashCode(new Object[]{this.message, this.location});
    }

    @Override
    public final String toString() {
        return TextJoin.concat(this.message, String.format(", location=%s", Arrays.copyOf(new Object[]{this.location}, 1)));
    }
}
