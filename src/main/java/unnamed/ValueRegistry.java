package unnamed;

/**
 * The default value of CompositionLocalFactory.defaultRegistry: a fresh registry on each read.
 */
public final class ValueRegistry {
}
