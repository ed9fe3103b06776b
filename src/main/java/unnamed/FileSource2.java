/*
 * Reads bytes from a file shared through a RandomAccessHandle into a Buffer2, starting at this
 * source's own position and moving that position forward. Each seek-and-read pair runs while
 * holding the handle's monitor, so sources sharing one file never interleave seeks. close lowers
 * the handle's open count under its lock. It closes the file only when this was the last open user
 * and the handle itself is already closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource2 implements Source2 {
    public final RandomAccessHandle file;
    public long position;
    public boolean closed;

    public FileSource2(RandomAccessHandle fileHandle, long position) {
        this.file = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        RandomAccessHandle handle = this.file;
        // A second close returns at once, so the open count is lowered only once per source.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = handle.lock;
        lock.lock();
        try {
            handle.openCount--;
            // The file stays open while other users remain or the handle is still open. Whichever
            // closes last, this or RandomAccessHandle.close, closes it.
            if (handle.openCount != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // The file is closed outside the lock but under the same monitor that read uses.
        synchronized (handle) {
            handle.file.close();
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // getClass() rejects a null sink with NullPointerException.
            sink.getClass();

            if (this.closed) {
                Checks.throwIllegalState("closed");
            } else {
                RandomAccessHandle fileHandle = this.file;
                long startPosition = this.position;

                // A negative byteCount fails with a message naming the value.
                if (byteCount < 0) {
                    ThrowHelpers.throwIllegalArgumentToString(StringConcat.concatLong(byteCount, "byteCount < 0: "));
                } else {
                    long endPosition = startPosition + byteCount;
                    long currentPosition = startPosition;

                    long bytesReadTotal;
                    boolean endOfFile = false;
                    // Each pass fills at most the free part of one 8192-byte segment. For example,
                    // with byteCount 10000 and a tail segment ending at 100, the first pass asks
                    // for 8092 bytes and the next for 1908.
                    while (currentPosition < endPosition) {
                        LinkedByteBuffer segment = sink.writableSegment(1);
                        byte[] buffer = segment.data;
                        int segmentStart = segment.end;
                        int bytesToRead = (int) Math.min(endPosition - currentPosition, 8192 - segmentStart);
                        int bytesRead;

                        synchronized (fileHandle) {
                            buffer.getClass();
                            fileHandle.file.seek(currentPosition);
                            bytesRead = 0;
                            // RandomAccessFile.read may return fewer bytes than asked, so reading
                            // repeats. -1 is kept only when the end of file comes before any byte
                            // of this pass, and a partial pass keeps its count.
                            while (bytesRead < bytesToRead) {
                                int bytesRemaining = bytesToRead - bytesRead;
                                int resultBytes = fileHandle.file.read(buffer, segmentStart, bytesRemaining);
                                if (resultBytes != -1) {
                                    bytesRead += resultBytes;
                                    continue;
                                }
                                if (bytesRead == 0) {
                                    bytesRead = -1;
                                }
                                break;
                            }
                        }

                        if (bytesRead != -1) {
                            segment.end += bytesRead;
                            currentPosition += bytesRead;
                            sink.size += bytesRead;
                        } else {
                            // At end of file, a segment that got no bytes is unlinked from the
                            // sink and recycled, so the buffer holds no empty segment.
                            if (segment.start == segment.end) {
                                sink.head = segment.unlink();
                                SegmentPool.recycle(segment);
                            }
                            endOfFile = true;
                            break;
                        }
                    }

                    // -1 only when the end of the file was hit before any byte was read
                    if (endOfFile && startPosition == currentPosition) {
                        bytesReadTotal = -1L;
                    } else {
                        bytesReadTotal = currentPosition - startPosition;
                    }

                    // The position moves only by bytes actually read. For example, at position 100
                    // in a 150-byte file, reading 100 returns 50 and leaves position at 150, and
                    // the next call returns -1.
                    if (bytesReadTotal != -1L) {
                        this.position += bytesReadTotal;
                    }
                    return bytesReadTotal;
                }
            }
            return 0L;
        } catch (Throwable e) {
            // Checked exceptions from the file, such as IOException, pass through unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    /**
     * The unchecked cast lets any Throwable be thrown without declaring it. The RuntimeException
     * return type lets callers write "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
