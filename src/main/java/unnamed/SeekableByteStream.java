/*
 * Reads byte-ordered data from a mark-supporting stream and can seek to an absolute offset. The
 * mark at the start lets a backward seek reset to zero and then skip forward.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteStream extends ByteOrderedDataInputStream {
  public SeekableByteStream(InputStream stream) {
    super(stream);

    if (!stream.markSupported()) {
      ThrowHelpers.throwIllegalArgument(
          "Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
    }

    // Mark the start so that seeking backwards can reset to it.
    this.stream.mark(Integer.MAX_VALUE);
  }

  public SeekableByteStream(byte[] bytes) {
    super(bytes);

    stream.mark(Integer.MAX_VALUE);
  }

  public final void seek(long n) throws IOException {
    // Seeking back from 10 to 4 resets and skips 4 bytes, while seeking forward from 4 to 10 skips
    // 6.
    if (position > n) {
      position = 0;
      stream.reset();
    } else {
      n -= position;
    }

    skipBytes((int) n);
  }
}
