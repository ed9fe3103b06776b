package unnamed;

/**
 * Marker type with no members of its own, beyond the function marker (a composable lambda of 12 arguments).
 */
public interface ParallaxLayer extends Function1Base {}
