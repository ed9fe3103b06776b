package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable that shows a value with a content lambda of two values.
 */
public interface TitleRenderer {
    void render(Object value, ItemRenderer content, Composer composer, int changed);
}
