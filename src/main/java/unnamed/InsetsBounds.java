/*
 * Holds the lower and upper inset bounds of a window insets animation, either converted from the
 * platform Bounds or built from two EdgeInsets.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsBounds {
    public final EdgeInsets lower;
    public final EdgeInsets upper;

    public InsetsBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = EdgeInsets.fromPlatform(bounds.getLowerBound());
        this.upper = EdgeInsets.fromPlatform(bounds.getUpperBound());
    }

    @Override
    public final String toString() {
        // Prints both bounds as Bounds{lower=... upper=...}, using EdgeInsets' own text.
        return "Bounds{lower=" + this.lower + " upper=" + this.upper + "}";
    }

    public InsetsBounds(EdgeInsets edgeInsets, EdgeInsets edgeInsets2) {
        this.lower = edgeInsets;
        this.upper = edgeInsets2;
    }
}
