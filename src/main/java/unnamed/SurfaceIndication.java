package unnamed;

/**
 * The Material ripple as an indication (Compose's RippleNodeFactory, under the name the clickable
 * surface reads it by): an indication node factory, EdgeEffectFactory being the one kind.
 */
public interface SurfaceIndication extends ValueLookup {
}
