package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable that shows an on/off value.
 */
public interface SwitchContent {
    void render(Boolean value, Composer composer, int changed);
}
