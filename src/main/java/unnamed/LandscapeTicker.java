package unnamed;

/**
 * A landscape's ticking as the window's stop reads it (SceneActionRunnable's stop case): stopping
 * it stops the play of the landscape's part tree, as the landscape's own setPlay(false) does.
 */
public final class LandscapeTicker {
    public final ActionCategories landscape;

    public LandscapeTicker(ActionCategories landscape) {
        this.landscape = landscape;
    }

    public final void stop() {
        this.landscape.rootPart.setPlay(false);
    }
}
