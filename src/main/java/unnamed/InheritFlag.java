/*
 * Value type whose instances all compare equal and share one hash code, built from the Inherit
 * policy's hash times 31 plus 1231.
 */
package unnamed;

public final class InheritFlag {
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof InheritFlag))
            return false;
        return true;
    }
    @Override
    public final int hashCode() {
        Object inherit = androidx.compose.ui.window.SecureFlagPolicy.Inherit;
        int result = inherit.hashCode();
        result *= 31;
        return result + 1231;
    }
}
