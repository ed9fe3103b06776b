package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable that lays out a value with a content lambda of two values.
 */
public interface ContentRenderer {
    void render(Object value, ItemRenderer content, Composer composer, int changed);
}
