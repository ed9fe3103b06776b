package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads a loaded resource from the FlatBuffers data in a buffer.
 */
public interface BufferReader {
    Object read(ByteBuffer buffer);
}
