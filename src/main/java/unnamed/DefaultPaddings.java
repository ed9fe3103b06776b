/*
 * Builds three shared constants once in the static initializer: a ShapeAppearance from 1 and the
 * empty CompositionLocalFactory, and two RippleAlpha sets whose four fractions in the second are
 * half those in the first.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultPaddings {
    public static final @NotNull ShapeAppearance DEFAULT_OUTLINE;
    public static final @NotNull RippleAlpha LARGE_PADDING;
    public static final @NotNull RippleAlpha SMALL_PADDING;

    static {
        CompositionLocalFactory empty = CompositionLocalFactory.EMPTY;
        DEFAULT_OUTLINE = new ShapeAppearance(1, empty);
        LARGE_PADDING = new RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f);
        SMALL_PADDING = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
    }
}
