package unnamed;

/**
 * What a ParticleHost's emitter is built from (Initializer case 18): the intensity sets the
 * emitter's scale (intensity / 15) and so its emission, the speed its particle speed.
 */
public final class ParticleConfig {
    public float intensity;
    public float speed;
}
