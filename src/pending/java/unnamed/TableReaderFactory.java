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
                TextureData data = new TextureData(0);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                data.__reset(bb.position() + bb.getInt(bb.position()), bb);
                return new TextureSource(data);
            }
            // Kind 0 builds the alternate source with TextureData(3). Every other kind uses
            // TextureData(0).
            case 0: {
                TextureData data = new TextureData(3);
                bb.order(ByteOrder.LITTLE_ENDIAN);

                data.__reset(bb.position() + bb.getInt(bb.position()), bb);
                return new AltTextureSource(data);
            }

        }
    }

    public TableReaderFactory(int i) {
        this.kind = i;
    }
}
