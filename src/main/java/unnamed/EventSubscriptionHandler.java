/*
 * Handles display events for a GhostController in one of two modes set at construction. Mode 0
 * releases the controller's death-ghost point, removes the death ghost and updates death state.
 * Any other mode tears down the GhostableActor carried by the event and releases its point.
 */
package unnamed;

public final class EventSubscriptionHandler implements EventHandler5 {
    public final int mode;
    public final GhostController owner;

    public EventSubscriptionHandler(GhostController ghostController, int i) {
        this.mode = i;
        this.owner = ghostController;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.mode) {
            // Mode 0 takes nothing from the event except a null check through getClass, which
            // throws NullPointerException on a null event.
            case 0:
                ((DisplayEvent)obj).getClass();
                GhostController ghostController = this.owner;
                ghostController.releasePoint(ghostController.deathGhost);
                this.owner.removeDeathGhost();
                this.owner.updateDeath();
                return;
            default:
                DisplayEvent displayEvent = (DisplayEvent)obj;
                displayEvent.getClass();
                // The event's actor must be a GhostableActor, or the cast throws
                // ClassCastException.
                GhostableActor ghostableActor = (GhostableActor)displayEvent.actor;
                ghostableActor.getClass();
                SignalDispatcher signalDispatcher = ghostableActor.eventDispatcher;
                signalDispatcher.getClass();
                // Detaches this handler from the actor's dispatcher before the actor is disposed
                // and its point released.
                signalDispatcher.removeListener(this);
                ghostableActor.dispose();
                GhostController ghostController2 = this.owner;
                ghostController2.releasePoint(ghostableActor);
                // Each teardown lowers the owner's ghostCount by exactly one.
                ghostController2.ghostCount--;
        }
    }
}
