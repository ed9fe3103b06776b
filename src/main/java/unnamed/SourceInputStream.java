/*
 * Adapts a Source2 to java.io.InputStream in two modes chosen by kind. Kind 0 reads straight from
 * an in-memory Buffer2 and ignores close. Any other kind reads through a RealSource, refilling its
 * buffer from the underlying source, up to 8192 bytes at a time, only when the buffer is empty.
 * Once closed, it reports and returns -1 or 0 instead of reading. Single bytes come back as 0 to
 * 255, and -1 marks the end of data.
 */
package unnamed;

import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    public final int kind;
    public final Source2 source;

    public SourceInputStream(Source2 source2, int i) {
        super();
        this.kind = i;
        this.source = source2;
    }

    private final void noOp() {
    }

    @Override // java.io.InputStream
    public final int available() {
        int i = this.kind;
        Source2 source2 = this.source;
        switch (i) {
            case 0:
                // The buffered size is a long, so it is capped at Integer.MAX_VALUE before the int
                // cast; 3 GB buffered reports 2147483647.
                return (int) Math.min(((Buffer2) source2).size, 2147483647L);
            default:
                RealSource realSource = (RealSource) source2;
                if (!realSource.closed) {
                    return (int) Math.min(realSource.buffer.size, 2147483647L);
                }
                // A closed source is reported and counts as 0 bytes available.
                DebugLog.report("closed");
                return 0;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        int i = this.kind;
        Source2 source2 = this.source;
        switch (i) {
            case 0:
                // Closing in kind 0 leaves the buffer as it is, so it can still be read elsewhere.
                return;
            default:
                ((RealSource) source2).close();
                return;
        }
    }

    @Override // java.io.InputStream
    public final int read() {
        int i = this.kind;
        int result = -1;
        Source2 source2 = this.source;
        switch (i) {
            case 0:
                Buffer2 buffer = (Buffer2) source2;
                // Masking with 255 turns the signed byte into 0 to 255 so it cannot be confused
                // with end of data; a byte of -1 returns 255.
                return buffer.size > 0L ? buffer.readByte() & 255 : result;
            default:
                RealSource realSource = (RealSource) source2;
                Buffer2 buffer2 = realSource.buffer;
                if (realSource.closed) {
                    DebugLog.report("closed");
                    return -1;
                }
                // The underlying source is read only when the buffer is empty, and if that read
                // also returns -1 the result stays -1.
                if (buffer2.size != 0 || realSource.source.read(buffer2, 8192L) != -1) {
                    result = buffer2.readByte() & 255;
                }
                return result;
        }
    }

    @Override // java.io.InputStream, java.lang.Object
    public final String toString() {
        int i = this.kind;
        Source2 source2 = this.source;
        switch (i) {
            case 0:
                return source2 + ".inputStream()";
            default:
                return source2 + ".inputStream()";
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int offset, int length) {
        int mode = this.kind;
        Source2 source2 = this.source;
        bytes.getClass();
        switch (mode) {
            case 0:
                return ((Buffer2) source2).read(bytes, offset, length);
            default:
                RealSource realSource = (RealSource) source2;
                Buffer2 buffer2 = realSource.buffer;
                if (realSource.closed) {
                    DebugLog.report("closed");
                    return -1;
                }
                // Offset and length are checked against the array length before any refill
                // happens.
                BitmapUtils.checkBounds(bytes.length, offset, length);
                // One refill of up to 8192 bytes and then a read of up to length bytes from the
                // buffer, so a call may return fewer bytes than asked for.
                return (buffer2.size != 0 || realSource.source.read(buffer2, 8192L) != -1) ? buffer2.read(bytes, offset, length) : -1;
        }
    }
}
