package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * A table of the engine's FlatBuffers files (.bin next to a .png), read by vtable slot; an absent
 * field reads as null. One class serves the three table kinds that the loaders read:
 * kind 3, a texture atlas (FbTextureAtlas): name, imagePath, size, and the vector of its regions
 * (slot 10, entryAt); kind 1, a region (SubTexture) or a frame: name, x, y, width, height, then
 * frameX and frameY (skipFirst, skipSecond); kind 0, a display object node (FbDisplayObject):
 * type, name, x, y, pivotX, pivotY, alpha, rotation, registered (the symbol name it is built
 * under), children, its frame vector (slot 24, frame) and its region (slot 26). Numbers are kept as strings, as the
 * atlas XML they come from. The slots follow the readers (TickerDialogHost reads the
 * region vector at slot 10, SpriteTree the frames at slot 24); the files are not in the tree.
 */
public final class BufferTable extends Table {
    public static final int KIND_DISPLAY_OBJECT = 0;
    public static final int KIND_REGION = 1;
    public static final int KIND_ATLAS = 3;

    public final int kind;

    public BufferTable(int kind) {
        this.kind = kind;
    }

    /** The root table of a buffer: the int at the buffer's position is its offset. */
    public static BufferTable root(ByteBuffer bb, int kind) {
        BufferTable table = new BufferTable(kind);
        bb.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        table.__reset(bb.position() + bb.getInt(bb.position()), bb);
        return table;
    }

    @Override
    public int __offset(int vtableOffset) {
        return super.__offset(vtableOffset);
    }

    @Override
    public int __vector_len(int offset) {
        return super.__vector_len(offset);
    }

    private String stringAt(int slot) {
        int o = __offset(slot);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    private BufferTable tableAt(int slot, int index, int kind) {
        int o = __offset(slot);
        if (o == 0 || index >= __vector_len(o)) {
            return null;
        }
        BufferTable table = new BufferTable(kind);
        table.__reset(__indirect(__vector(o) + index * 4), bb);
        return table;
    }

    /** The index-th region of an atlas. */
    public BufferTable entryAt(int index) {
        return tableAt(10, index, KIND_REGION);
    }

    /** The index-th frame of a display object node (a movie clip's frames). */
    public BufferTable frame(int index) {
        return tableAt(24, index, KIND_REGION);
    }

    /** A display object node's texture region (slot 26, a single region table). */
    public BufferTable region() {
        int o = __offset(26);
        if (o == 0) {
            return null;
        }
        BufferTable table = new BufferTable(KIND_REGION);
        table.__reset(__indirect(o + bb_pos), bb);
        return table;
    }

    /** The index-th child of a display object node. */
    public BufferTable child(int index) {
        return tableAt(22, index, KIND_DISPLAY_OBJECT);
    }

    public int getChildCount() {
        int o = __offset(22);
        return o != 0 ? __vector_len(o) : 0;
    }

    public String getName() {
        return stringAt(this.kind == KIND_DISPLAY_OBJECT ? 6 : 4);
    }

    public String getType() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(4) : null;
    }

    public String getX() {
        return stringAt(this.kind == KIND_DISPLAY_OBJECT ? 8 : 6);
    }

    public String getY() {
        return stringAt(this.kind == KIND_DISPLAY_OBJECT ? 10 : 8);
    }

    public String getWidth() {
        return this.kind == KIND_REGION ? stringAt(10) : null;
    }

    public String getHeight() {
        return this.kind == KIND_REGION ? stringAt(12) : null;
    }

    /** A region's frameX, which the atlas does not keep. */
    public String skipFirst() {
        return this.kind == KIND_REGION ? stringAt(14) : null;
    }

    /** A region's frameY, which the atlas does not keep. */
    public String skipSecond() {
        return this.kind == KIND_REGION ? stringAt(16) : null;
    }

    public String getPivotX() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(12) : null;
    }

    public String getPivotY() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(14) : null;
    }

    public String getAlpha() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(16) : null;
    }

    public String getRotation() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(18) : null;
    }

    public String getRegistered() {
        return this.kind == KIND_DISPLAY_OBJECT ? stringAt(20) : null;
    }
}
