package unnamed;

/**
 * A composition that its context drives (Compose's ControlledComposition): the composition a
 * context registers, composes, pauses and releases.
 */
public interface ComposeTarget extends TimelineContext {
}
