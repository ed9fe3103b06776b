package unnamed;

/**
 * A sequence (kotlin.sequences.Sequence), under the name the sequence wrappers take.
 */
public interface ChildSequence extends ItemSequence {
}
