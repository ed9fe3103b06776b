package unnamed;

/**
 * Type 0 marks the surface created, runs setup and then dispatches "created". Type 1 posts a type
 * 2 action to the main thread. Any other type pauses the GL view once (pauseSuperOnce).
 */
public final class SurfaceAction implements NoArgAction {
    public final AppGlSurface renderer;

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.actionType) {
            case 0:
                // The flag is set before setup and dispatch so they already see the surface as
                // created.
                this.renderer.isSurfaceCreated = true;
                this.renderer.doGlSurfaceCreated();
                this.renderer.onSurfaceCreated.dispatch(new Event("created"));
                return unit;
            case 1: {
                int zero = 0;
                EngineLocator.main().post(new SurfaceAction(this.renderer, 2));
                return unit;
            }
            default:
                AppGlSurface.pauseSuperOnce(this.renderer);
                return unit;
        }
    }

    public SurfaceAction(AppGlSurface appGlSurface, int i) {
        super();
        this.actionType = i;
        this.renderer = appGlSurface;
    }

    public final int actionType;
}
