package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The views of content screens (ContentScreen): Screen is the composable of one screen's state,
 * given its host and the host's actions.
 */
public final class ContentViews {
    private ContentViews() {
    }

    /**
     * The screen's view: a group of its own in the composition, which reads nothing and draws
     * nothing of its own, so it never needs to restart.
     */
    public static void Screen(ActivityHost host, Object state, ScreenActions actions, Composer composer, int changed) {
        composer.startReplaceGroup(-1006341297);
        composer.endReplaceGroup();
    }
}
