package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * StreetLife's listener on its actors (kind 0, the only one StreetLife makes: actorDisposeListener,
 * which addActor puts on each actor's onDisposed and removeActor takes off again): an actor that
 * is disposed is taken out of the street life's lists and container.
 */
public final class StreetLifeListener implements EventHandler5 {
    public final StreetLife owner;
    public final int kind;

    public StreetLifeListener(StreetLife owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        // PhysicsBodyActor.dispose sends DisplayEvent("disposed", actor)
        DisplayEvent displayEvent = (DisplayEvent) event;
        this.owner.removeActor((LandscapeActor) displayEvent.actor);
    }
}
