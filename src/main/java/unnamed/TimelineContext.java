package unnamed;

/**
 * A composition (Compose's Composition, CompositionHandle) as a composition context hands out the
 * one it belongs to.
 */
public interface TimelineContext extends CompositionHandle {
}
