package unnamed;

/**
 * A task that loads one landscape for a landscape context: a photo landscape
 * (PhotoLandscapeLoadTask) or a landscape of the app's own (LandscapeLoadTask). AndroidUtils.
 * createLandscapeTask picks one by the landscape id.
 */
public abstract class LandscapeLoader extends LandscapeTask {
    public final LandscapeContext context;

    public LandscapeLoader(LandscapeContext context, String landscapeId) {
        super(context, landscapeId);
        this.context = context;
    }
}
