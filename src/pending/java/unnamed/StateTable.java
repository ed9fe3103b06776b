package unnamed;

/**
 * A composition with its slot table (Compose's CompositionImpl), as a composer keeps the one it
 * composes.
 */
public abstract class StateTable implements ComposeTarget {
}
