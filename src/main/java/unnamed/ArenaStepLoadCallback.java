package unnamed;

/**
 * The load callback of an ArenaStepTask of type 3: the step asks the actor to load its spine and
 * is done once the skeleton has loaded, so this finishes the step with the loaded actor.
 */
public final class ArenaStepLoadCallback implements Callback2 {
    public final ArenaStepTask step;

    public ArenaStepLoadCallback(ArenaStepTask step) {
        this.step = step;
    }

    @Override
    public final Object invoke(Object actor) {
        this.step.finish();
        return UnitValue.INSTANCE;
    }
}
