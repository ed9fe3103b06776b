package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable lambda of one value (ComposableLambdaImpl2's one-argument form), called with the
 * composer and the changed flags.
 */
public interface SlotContent {
    Object render(Object value, Composer composer, int changed);
}
