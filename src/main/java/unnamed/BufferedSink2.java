package unnamed;

import java.nio.ByteBuffer;

/**
 * A sink that keeps a buffer, so that small writes are cheap; emit() and flush() pass the bytes
 * on to the sink below.
 */
public interface BufferedSink2 extends Sink2 {
    Buffer2 buffer();

    BufferedSink2 write(byte[] source);

    BufferedSink2 writeRange(int offset, int byteCount, byte[] source);

    BufferedSink2 writeByteString(ByteString byteString);

    BufferedSink2 writeUtf8(String string);

    BufferedSink2 writeByte(int b);

    BufferedSink2 writeShort(int s);

    BufferedSink2 writeInt(int i);

    BufferedSink2 writeLongLe(long v);

    BufferedSink2 writeDecimalLong(long v);

    int write(ByteBuffer source);

    long writeAll(Source2 source);

    BufferedSink2 emit();

    BufferedSink2 emitCompleteSegments();

    boolean isOpen();
}
