/*
 * Wraps an arena actor with a named state; each change to the state name is dispatched to
 * observers with the wrapper itself as the payload.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaWrapper {
    public InteractionPartner sceneRef;
    public final ArenaActor arena;
    public final Signal observers;
    public String stateName;
    public boolean dirty;

    public ArenaWrapper(ArenaActor arena) {
        this.arena = arena;
        this.observers = new Signal(false);
        this.stateName = "undef";
    }

    public final void setState(String value) {
        // Setting the same name again dispatches nothing; the first real change replaces "undef".
        if (!this.stateName.equals(value)) {
            this.stateName = value;
            this.observers.dispatch(this);
        }
    }
}
