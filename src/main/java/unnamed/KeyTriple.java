/*
 * Value key of a label plus start and end ints. Equality compares the label with TextUtils.equals,
 * so two null labels match, and hashCode hashes the same three fields, so equal keys land in the
 * same hash bucket.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class KeyTriple implements RemoteUserIdentity {
    public String label;
    public int start;
    public int end;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof KeyTriple)) return false;
        else {
            KeyTriple other = (KeyTriple) obj;
            return TextUtils.equals(this.label, other.label) && this.start == other.start && this.end == other.end;
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[]{this.label, this.start, this.end};
        return Objects.hash(values);
    }
}
