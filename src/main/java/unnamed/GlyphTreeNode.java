package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji trie (emoji2's MetadataRepo.Node): children by code point; the node at the
 * end of an emoji's code point sequence holds the emoji.
 */
public final class GlyphTreeNode {
    public final SparseArray<GlyphTreeNode> children;
    public GlyphEntry data;

    public GlyphTreeNode(int defaultChildrenSize) {
        this.children = new SparseArray<>(defaultChildrenSize);
    }

    /**
     * Adds the emoji under its code points from start to end (inclusive).
     */
    public final void put(GlyphEntry entry, int start, int end) {
        int codepoint = entry.getCodepointAt(start);
        GlyphTreeNode node = children.get(codepoint);
        if (node == null) {
            node = new GlyphTreeNode(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
