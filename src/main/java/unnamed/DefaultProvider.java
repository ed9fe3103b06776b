package unnamed;

/**
 * The type of Constants2.sDefaultProvider, a library's replaceable default (a static slot that a
 * test or host may fill). Nothing in the tree sets or reads that field, so no member is known.
 */
public interface DefaultProvider {
}
