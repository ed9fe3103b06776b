/*
 * Sink that writes buffered bytes into a RandomAccessHandle at its own position, which starts at
 * 0. Closing decrements the handle's openCount under the handle's ReentrantLock. The underlying
 * file is closed only when that count reaches zero and the handle is already marked closed.
 * Seek-and-write pairs, sync and the final close all synchronize on the handle, so writes through
 * the same handle don't interleave. Checked exceptions from the file are rethrown unchecked.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements Sink2 {
    public boolean closed;
    public final RandomAccessHandle file;
    public long position;

    public FileSink(RandomAccessHandle file) {
        if (file == null) {
            throw new NullPointerException("file");
        }
        this.file = file;
        this.position = 0L;
    }

    @Override
    public final void close() {
        try {
            RandomAccessHandle fileHandle = this.file;
            // A second close is a no-op, so each sink decrements openCount at most once.
            if (closed) {
                return;
            }
            closed = true;

            ReentrantLock lock = fileHandle.lock;
            lock.lock();
            try {
                int openCount = fileHandle.openCount - 1;
                fileHandle.openCount = openCount;
                // Example: with openCount 2, closing this sink leaves 1 and returns. The file
                // closes only once the count hits 0 and the handle's closed flag is set.
                if (openCount != 0) return;
                if (!fileHandle.closed) return;
            } finally {
                lock.unlock();
            }

            // The file is closed outside the ReentrantLock but under the handle's monitor, the
            // same monitor that write and flush use.
            synchronized (fileHandle) {
                fileHandle.file.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            if (closed) {
                Checks.illegalState("closed");
                return;
            }
            RandomAccessHandle fileHandle = this.file;
            synchronized (fileHandle) {
                // sync forces the written data to the storage device before flush returns.
                fileHandle.file.getFD().sync();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        try {
            if (source == null) {
                throw new NullPointerException("source");
            }
            if (closed) {
                Checks.illegalState("closed");
                return;
            }

            RandomAccessHandle fileHandle = this.file;
            long currentPos = this.position;
            // byteCount is checked against source.size before anything is written.
            BitmapUtils.checkOffsetAndCount(source.size, 0L, byteCount);
            fileHandle.getClass();

            long targetPos = currentPos + byteCount;
            // Each pass writes from at most one segment. Example: byteCount 10 with a 6-byte head
            // segment writes 6 bytes, then 4 bytes from the next segment.
            while (currentPos < targetPos) {
                LinkedByteBuffer head = source.head;

                int bytesToWrite = (int) Math.min(targetPos - currentPos, head.end - head.start);
                byte[] data = head.data;
                int dataOffset = head.start;

                synchronized (fileHandle) {
                    data.getClass();
                    // Seeking before every write puts the bytes at this sink's own offset wherever
                    // the file pointer was left.
                    fileHandle.file.seek(currentPos);
                    fileHandle.file.write(data, dataOffset, bytesToWrite);
                }

                int newStart = head.start + bytesToWrite;
                head.start = newStart;
                currentPos += bytesToWrite;
                source.size -= bytesToWrite;

                // A fully consumed head segment is unlinked from the buffer and returned to the
                // segment pool.
                if (newStart == head.end) {
                    source.head = head.unlink();
                    SegmentPool.recycle(head);
                }
            }
            // position advances by byteCount only after the loop ends. If an exception is thrown
            // it keeps its old value, even though some segments may already have been written.
            this.position += byteCount;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
