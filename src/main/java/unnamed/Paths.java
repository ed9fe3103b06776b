package unnamed;

import android.graphics.Path;

/**
 * Creates the paths the vector painters draw into.
 */
public final class Paths {
    private Paths() {
    }

    /** A new empty path over a framework Path. */
    public static PathWrapper create() {
        return new PathWrapper(new Path());
    }
}
