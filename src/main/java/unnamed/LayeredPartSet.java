/*
 * Passes its storage root and cursor path unchanged to TrieIterator.
 */
package unnamed;

public final class LayeredPartSet extends TrieIterator {
   public LayeredPartSet(Storage root, NodeCursor[] path) {
      super(root, path);
   }
}
