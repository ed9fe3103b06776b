package unnamed;

/**
 * A display object node of a sprite tree's .bin file (the parsed FbDisplayObject): a view of one
 * node table of the FlatBuffers file, with its child nodes and its texture region. SpriteTree
 * builds display objects from it (image, movieClip or a plain container).
 */
public final class TextureSource {
    public final BufferTable table;

    public TextureSource(BufferTable bufferTable) {
        this.table = bufferTable;
    }

    public final int getChildCount() {
        return this.table.getChildCount();
    }

    /** The index-th child node, or null past the end. */
    public final TextureSource getChild(int index) {
        BufferTable child = this.table.child(index);
        return child != null ? new TextureSource(child) : null;
    }

    /** The node's texture region (a SubTexture table), or null when the node has none. */
    public final BufferTable getRegion() {
        return this.table.region();
    }
}
