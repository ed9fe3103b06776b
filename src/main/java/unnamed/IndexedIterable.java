package unnamed;

/**
 * A sequence (kotlin.sequences.Sequence), under the name the empty sequence takes.
 */
public interface IndexedIterable extends ItemSequence {
}
