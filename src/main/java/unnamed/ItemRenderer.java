package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable lambda of two values (ComposableLambdaImpl2's two-argument form), called with the
 * composer and the changed flags.
 */
public interface ItemRenderer {
    Object render(Object first, Object second, Composer composer, int changed);
}
