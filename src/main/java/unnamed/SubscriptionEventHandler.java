package unnamed;

/**
 * Dispatches MenController events by eventType: 0 one more man (the count animation's tick, as
 * CarTrafficListener's on the car counter), 1 weather, 2 actor exit, and any other
 * value (3, the holiday handler) the New Year change.
 */
public final class SubscriptionEventHandler implements EventHandler5 {
    public final int eventType;
    public final MenController owner;

    public SubscriptionEventHandler(MenController owner, int eventType) {
        this.eventType = eventType;
        this.owner = owner;
    }

    @Override
    public void onEvent(Object object0) {
        switch(this.eventType) {
            case 0: {
                this.owner.spawnMan(false);
                return;
            }
            case 1: {
                // Event data must be WeatherChangeFlags. Render settings are refreshed only when
                // the moment flag is set.
                Event event = (Event)object0;
                event.getClass();
                Object data = event.data;
                data.getClass();
                ShowFlags showFlags = ((WeatherChangeFlags)data).momentDelta;
                if(showFlags != null && showFlags.moment) {
                    this.owner.updateTargetCount();
                }
                return;
            }
            case 2: {
                DisplayEvent displayEvent = (DisplayEvent)object0;
                displayEvent.getClass();
                PhysicsBodyActor target = displayEvent.actor;
                target.getClass();
                Actor actor = (Actor)target;
                SignalDispatcher onExit = actor.onExit;
                onExit.getClass();
                // Unsubscribes first so a disposed actor never calls back into this handler. It is
                // removed only if the landscape still contains it.
                onExit.removeListener(this);
                StreetLife streetLife = this.owner.streetLife;
                if(streetLife.checkActorContainment(actor)) {
                    streetLife.removeActor(actor);
                }
                actor.dispose();
                return;
            }
            default: {
                // The holiday handler (MenController.holidayHandler, on the New Year state): the
                // holiday characters are updated before the target count, so the count sees the
                // updated state.
                this.owner.updateHoliday();
                this.owner.updateTargetCount();
            }
        }
    }
}
