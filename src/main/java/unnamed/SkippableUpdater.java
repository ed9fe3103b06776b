/*
 * Wrapper around a Compose Composer whose equality, hash code and string form all delegate to the
 * wrapped composer. Two wrappers of the same composer compare equal.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SkippableUpdater {
    public final Composer composer;

    public SkippableUpdater(Composer composer) {
        this.composer = composer;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SkippableUpdater) {
            Composer otherComposer = ((SkippableUpdater) other).composer;
            return Intrinsics.areEqual(this.composer, otherComposer);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return composer.hashCode();
    }

    @Override
    public final String toString() {
        return "SkippableUpdater(composer=" + composer + ")";
    }
}
