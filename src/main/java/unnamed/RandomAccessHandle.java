/*
 * Wraps a RandomAccessFile that several FileSource2 readers and FileSink writers share. openCount
 * and closed are changed only under the ReentrantLock. The file is closed by whichever comes last:
 * the handle's own close, or the close of the last open source. File operations such as close,
 * sync and length run under this object's monitor, the same one FileSource2.read holds while
 * seeking and reading.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class RandomAccessHandle implements Closeable {
    public final boolean writable;
    public final ReentrantLock lock;
    public final RandomAccessFile file;
    public boolean closed;
    public int openCount;

    public RandomAccessHandle(boolean writable, RandomAccessFile file) {
        this.writable = writable;
        this.lock = new ReentrantLock();
        this.file = file;
    }

    /**
     * A sink is refused on a read-only or closed handle. Otherwise the sink is counted as open
     * before it is returned.
     */
    public static FileSink newHandle(RandomAccessHandle fileHandle) {
        if (!fileHandle.writable) {
            Checks.throwIllegalState("file handle is read-only");
            return null;
        }
        ReentrantLock lock = fileHandle.lock;
        lock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openCount++;
            return new FileSink(fileHandle);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                // Closing twice does nothing. While sources or sinks are still open, closing the
                // file is left to the last of them.
                if (this.closed) {
                    return;
                }
                this.closed = true;
                if (this.openCount != 0) {
                    return;
                }
            } finally {
                lock.unlock();
            }
            // The file is closed outside the lock under the monitor, so it cannot close in the
            // middle of a read.
            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Each new source starts at the given byte offset and counts as open until its own close.
     */
    public final FileSource2 newSource(long position) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
            FileSource2 source = new FileSource2(this, position);
            return source;
        } finally {
            lock.unlock();
        }
    }

    public final void flush() {
        try {
            if (!this.writable) {
                Checks.throwIllegalState("file handle is read-only");
                return;
            }
            ReentrantLock lock = this.lock;
            lock.lock();
            try {
                if (this.closed) {
                    throw new IllegalStateException("closed");
                }
            } finally {
                lock.unlock();
            }
            synchronized (this) {
                // FileDescriptor.sync forces the file's written data out to the storage device.
                this.file.getFD().sync();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final long size() throws IOException {
        long length;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        // The length is read under the monitor used for all file access.
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
