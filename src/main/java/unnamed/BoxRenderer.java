package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Compose's Box layout for the Java composables: render is the content-less Box (only the
 * modifier, e.g. a painted background or icon).
 */
public final class BoxRenderer {
    private BoxRenderer() {
    }

    /** An empty Box with the modifier (Box(modifier)). */
    public static void render(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
