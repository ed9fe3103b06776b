package unnamed;

/**
 * How the screenshot tool opens a preset's landscape (LandscapeShotController.openLandscape);
 * kind 20 is the plain switch its weather callback asks for.
 */
public final class TransitionOptions {
    public final int kind;

    public TransitionOptions(int kind) {
        this.kind = kind;
    }
}
