package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The tree's copy of ExifInterface's ByteOrderedDataInputStream, with the members its subclass
 * SeekableByteStream (and StreamMediaDataSource through it) uses: the wrapped stream, the read
 * position and the reads and skips that advance it.
 */
public class ByteOrderedDataInputStream extends InputStream {
    public final DataInputStream stream;
    // Bytes read or skipped so far.
    public int position;

    public ByteOrderedDataInputStream(InputStream in) {
        this.stream = new DataInputStream(in);
        this.stream.mark(0);
        this.position = 0;
    }

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public int read() throws IOException {
        int result = this.stream.read();
        if (result >= 0) {
            this.position++;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int bytesRead = this.stream.read(b, off, len);
        if (bytesRead > 0) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    /**
     * Skips exactly n bytes; running out of data first throws EOFException.
     */
    public int skipBytes(int n) throws IOException {
        int total = 0;
        while (total < n) {
            int skipped = (int) this.stream.skip(n - total);
            if (skipped <= 0) {
                throw new EOFException("Reached EOF while skipping " + n + " bytes.");
            }
            total += skipped;
        }
        this.position += total;
        return total;
    }
}
