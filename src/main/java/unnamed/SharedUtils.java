package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the emoji metadata out of an emoji font file (emoji2's MetadataListReader): the font's
 * "meta" table is found in the OpenType table directory, and in it the "Emji" map, whose data is
 * the flatbuffer root of the metadata list.
 */
public final class SharedUtils {
    private static final int META_TABLE_NAME = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69;

    private SharedUtils() {
    }

    public static GlyphMetadataTable readMetadata(ByteBuffer byteBuffer) throws IOException {
        ByteBuffer buffer = byteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        // sfnt version
        buffer.position(start + 4);
        int numTables = buffer.getShort() & 0xffff;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // searchRange, entrySelector, rangeShift
        buffer.position(buffer.position() + 6);
        long metaOffset = -1L;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            // checksum
            buffer.getInt();
            long offset = buffer.getInt() & 0xffffffffL;
            // length
            buffer.getInt();
            if (tag == META_TABLE_NAME) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1L) {
            buffer.position(start + (int) metaOffset);
            // version, flags, reserved
            buffer.position(buffer.position() + 12);
            long mapsCount = buffer.getInt() & 0xffffffffL;
            for (long i = 0; i < mapsCount; i++) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xffffffffL;
                // data length
                buffer.getInt();
                if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                    buffer.position(start + (int) (dataOffset + metaOffset));
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    return new GlyphMetadataTable(buffer.getInt(buffer.position()) + buffer.position(), buffer);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
