package unnamed;

import android.util.SparseArray;

/**
 * Trie node keyed by code point. insertAt walks the span's code points from index to lastIndex,
 * creates a child for each key that is missing, and stores the span in the node reached by the
 * last code point.
 */
public final class SparseTrieNode {
   public GlyphEntry value;
   public final SparseArray children;

   public SparseTrieNode(int initialCapacity) {
      this.children = new SparseArray(initialCapacity);
   }

   public final void insertAt(GlyphEntry span, int index, int lastIndex) {
      int key = span.getCodepointAt(index);
      SparseArray children = this.children;
      SparseTrieNode child = (SparseTrieNode) children.get(key);
      if (child == null) {
         child = new SparseTrieNode(1);
         children.put(span.getCodepointAt(index), child);
      }

      // For example, inserting with index 0 and lastIndex 2 stores the span three levels below
      // this node.
      if (lastIndex > index) {
         child.insertAt(span, index + 1, lastIndex);
      } else {
         child.value = span;
      }
   }
}
