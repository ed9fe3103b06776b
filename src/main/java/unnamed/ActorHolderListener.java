/*
 * Routes signals to one ActorHolder, and the kind fixed at construction picks what happens. Kind 0
 * refreshes the holder on weather changes. Kind 1 unhooks the holder's listeners. Any other kind
 * handles touches by stepping through offsets. The holder owns the shared state each branch reads
 * or changes: the actor, the listeners, the landscape and the step counter.
 */
package unnamed;

public final class ActorHolderListener implements SignalListener {
    public final int kind;
    public final ActorHolder owner;

    public ActorHolderListener(ActorHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object o) {
        int kind = this.kind;
        ActorHolder owner = this.owner;
        switch (kind) {
            case 0: {
                Event event = (Event) o;
                event.getClass();
                Object value = event.data;
                value.getClass();
                WeatherChangeFlags flags = (WeatherChangeFlags) value;
                // Refresh runs only when the flags report that everything changed or that the
                // light changed; other weather changes are ignored.
                if (flags.allChanged || flags.lightChanged) {
                    owner.refresh();
                }
                return;
            }
            case 1: {
                ((DisplayEvent) o).getClass();
                PhysicsBodyActor actor = owner.actor;
                SignalDispatcher onTap = actor.onTap;
                ActorHolderListener tapListener = owner.tapListener;
                onTap.getClass();
                onTap.removeListener(tapListener);
                SignalDispatcher onDisposed = actor.onDisposed;
                onDisposed.getClass();
                // This instance removes itself from onDisposed as well as removing the tap
                // listener. The landscape change listener is removed only when a landscape and its
                // change signal both exist.
                onDisposed.removeListener(this);
                LandscapePart landscape = owner.landscape;
                if (landscape != null) {
                    SignalDispatcher changeSignal = landscape.getLandscapeContext().changeSignal;
                    if (changeSignal != null) {
                        changeSignal.removeListener(owner.changeListener);
                    }
                }
                return;
            }
            default: {
                ((TouchEvent) o).getClass();
                int step = owner.step;
                AbstractLandscapeActor bystander = owner.actor;
                // each touch cycles through three offset modes
                int phase = step % 3;
                // With baseSize 10, step 0 gives offset 5, step 1 gives 5, step 2 gives 40, and
                // step 3 starts over at 5. A negative step, after the int counter overflows,
                // matches no phase and gives offset 0.
                float x = phase == 0 ? bystander.baseSize / 2.0F : 0.0F;
                float y = phase == 1 ? bystander.baseSize / 2.0F : x;
                owner.applyOffset(phase == 2 ? bystander.baseSize * 4.0F : y);
                owner.step++;
                return;
            }
        }
    }
}
