package unnamed;

/**
 * Trie iterator over root, following the given cursor path.
 */
public final class LayeredPartSet extends TrieIterator {
   public LayeredPartSet(TrieBranch root, TrieCursor[] path) {
      super(root, path);
   }
}
