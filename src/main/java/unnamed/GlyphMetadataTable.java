package unnamed;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * A table of an emoji font's metadata (emoji2's flatbuffer MetadataList and MetadataItem): its
 * fields are read by their vtable offset; an offset of 0 means the field is absent.
 */
public final class GlyphMetadataTable extends Table {
    public GlyphMetadataTable(int position, ByteBuffer buffer) {
        __reset(position, buffer);
    }

    public final int fieldOffset(int field) {
        return __offset(field);
    }

    public final int getPosition() {
        return bb_pos;
    }

    public final ByteBuffer getBuffer() {
        return bb;
    }

    /**
     * The index-th table of the table vector at the field.
     */
    public final GlyphMetadataTable item(int field, int index) {
        return new GlyphMetadataTable(__indirect(__vector(__offset(field)) + index * 4), bb);
    }

    /**
     * The index-th int of the int vector at the field.
     */
    public final int intAt(int field, int index) {
        return bb.getInt(__vector(__offset(field)) + index * 4);
    }
}
