package unnamed;

/**
 * The renderer's stage: the root of its display tree. The app's stage (ResourceIds) extends it.
 */
public class MainStage extends Stage {
    public MainStage(AndroidPixiRenderer renderer) {
        super(renderer);
    }
}
