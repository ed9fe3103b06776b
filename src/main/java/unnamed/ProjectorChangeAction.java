package unnamed;

/**
 * Listens to a landscape's layout: a new layout changes the projection, so the projector tells
 * the actors that follow it.
 */
public final class ProjectorChangeAction implements NoArgAction {
    public final StageProjector projector;

    public ProjectorChangeAction(StageProjector projector) {
        this.projector = projector;
    }

    @Override
    public final Object invoke() {
        this.projector.onChange.fire();
        return Unit.INSTANCE;
    }
}
