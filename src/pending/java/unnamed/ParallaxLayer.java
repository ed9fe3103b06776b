package unnamed;

/**
 * Marker type with no members of its own, beyond what the base layer declares.
 */
public interface ParallaxLayer extends BaseLayer {}
