package unnamed;

/**
 * The renderer's stage: the root of its display tree.
 */
public final class MainStage extends Stage {
    public MainStage(AndroidPixiRenderer renderer) {
        super(renderer);
    }
}
