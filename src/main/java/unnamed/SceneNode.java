package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * An arena actor's place in the scene (AnimalActor.node), that another actor walks up to: the
 * actor's world x and z when the walk is set up (GrandpaActivity's go to the dog, NodeTarget).
 */
public class SceneNode {
    public final ArenaActor actor;

    public SceneNode(ArenaActor actor) {
        this.actor = actor;
    }

    /** A walk target at the actor's current world x and z, kept in place on arrival. */
    public final ArenaTarget toTarget() {
        ArenaTarget target = new ArenaTarget(this.actor.getWorldX(), this.actor.getWorldZ());
        target.lockedPosition = true;
        return target;
    }
}
