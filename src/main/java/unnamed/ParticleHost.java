package unnamed;

import yo.lib.mp.gl.landscape.actor.LandscapeActor;

/**
 * A landscape actor that carries one looping particle emitter (a ParticleSystemBuilder), built by
 * Initializer case 18 from the host's config and added to the host as a child.
 */
public class ParticleHost extends LandscapeActor {
    public final ParticleConfig config;
    /** The emitter, once Initializer case 18 has built it. */
    public ParticleSystemBuilder particles;

    public ParticleHost(LandscapeView2 landscapeView, ParticleConfig config) {
        super(landscapeView, new GroupActor());
        this.config = config;
    }
}
