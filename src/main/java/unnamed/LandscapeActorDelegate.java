/*
 * Wraps a LandscapeActor in a ParticleActorLayer and carries an extra public alpha value for
 * callers.
 */
package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

public final class LandscapeActorDelegate extends ParticleActorLayer {
    public float alpha;

    public LandscapeActorDelegate(LandscapeActor actor) {
        super(actor);
    }
}
