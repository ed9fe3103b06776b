/*
 * Opens a landscape as a composite task. The constructor validates the id and prepares a finish
 * callback, and doInit creates the loader, attaches that callback and adds the loader as a child
 * task.
 */
package unnamed;

public final class OpenLandscapeTask extends CompositeTask {
    public final LandscapePresenter context;

    public final String landscapeId;

    public final QuadRenderer finishCallback;

    public LandscapeLoader loadTask;

    public OpenLandscapeTask(LandscapePresenter context, String landscapeId) {
        super();
        context.getClass();
        landscapeId.getClass();
        this.context = context;
        this.landscapeId = landscapeId;
        // An id containing "#" is rejected: the id is stored as a crash-report key and
        // construction fails with an illegal-argument error.
        if (!StringUtil.contains(landscapeId, "#", false)) {
            setName("OpenLandscapeTask, landscapeId=".concat(landscapeId));
            finishCallback = new QuadRenderer(this, 14);
        } else {
            CrashlyticsReporter callback = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("landscapeId", landscapeId);
            ThrowHelpers.throwIllegalArgument("unexpected landscape id");
            throw null;
        }
    }

    @Override
    public final void doInit() {
        LandscapeLoader loader = AndroidUtils.createLandscapeTask(context.landscapeContext, landscapeId);
        loadTask = loader;
        loader.onFinishCallback = finishCallback;
        add(loader);
    }
}
