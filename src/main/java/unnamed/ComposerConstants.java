package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The value a composer's slot holds before anything was remembered in it (Composer.Empty).
 */
public final class ComposerConstants {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    private ComposerConstants() {
    }
}
