package unnamed;

/**
 * The particle emitter layer of a ParticleHost (Initializer case 18), like the splash emitters
 * (AnimatedActor): a ParticleActorLayer with its own scale, whose particle system is read through
 * getSystem.
 */
public final class ParticleSystemBuilder extends ParticleActorLayer {
    /** The emitter's scale (the host config's intensity / 15), which its emission and speed follow. */
    public float scale;

    public ParticleSystemBuilder(ParticleHost host) {
        super(host);
    }

    /** The particle system this layer draws (getParticles). */
    public final ParticleSystem getSystem() {
        return getParticles();
    }
}
