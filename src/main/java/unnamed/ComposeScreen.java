package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A screen drawn by a composable: render composes it with the caller's changed flags
 * (ComposeLambda2's kind 4 is its restart block).
 */
public interface ComposeScreen {
    void render(Composer composer, int changed);
}
