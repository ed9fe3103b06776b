package unnamed;

/**
 * The compat vector drawable that a vector drawable's constant state (VectorStateWrapper) makes
 * for each new drawable; it draws through the platform vector drawable it is given.
 */
public final class CompatVectorDrawable extends VectorDrawableWrapper {
}
