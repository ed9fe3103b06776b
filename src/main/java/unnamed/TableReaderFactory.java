package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TableReaderFactory implements BufferReader {
    public final int kind;

    /**
     * The int at the buffer's current position is a little-endian offset relative to that position
     * and locates the table root. The position itself is not moved.
     */
    @Override
    public final Object read(ByteBuffer bb) {
        int kind = this.kind;
        switch (kind) {

            default: {
                BufferTable data = BufferTable.root(bb, BufferTable.KIND_DISPLAY_OBJECT);
                return new TextureSource(data);
            }
            // Kind 0 (FbTextureAtlas) builds the atlas layout with an atlas table. Every other kind uses
            // a display object table.
            case 0: {
                BufferTable data = BufferTable.root(bb, BufferTable.KIND_ATLAS);
                return new ContextHolder2(data);
            }

        }
    }

    public TableReaderFactory(int i) {
        this.kind = i;
    }
}
