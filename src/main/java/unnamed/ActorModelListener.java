package unnamed;

import rs.lib.mp.spine.TrackEvent;

/**
 * Listens to the events of an ActorModel's walk track entry (StepHolder kind 4) and plays the
 * actor's step sound on each type-5 "step" event that ActorModel.onSpineReady adds to its walks.
 */
public final class ActorModelListener implements ScopeInitializer {
    public final ActorModel actor;
    public final int kind;

    public ActorModelListener(ActorModel actor, int kind) {
        this.actor = actor;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        TrackEvent event = (TrackEvent) value;
        if (event.getType() == 5 && "step".equals(event.getName())) {
            this.actor.playAmbientSound();
        }
        return UnitValue.INSTANCE;
    }
}
