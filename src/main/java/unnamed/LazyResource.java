/*
 * Keeps a path, a file system, a key and an optional extra Closeable, and opens a source for the
 * path only when metadata is first requested. The opened source is cached and returned on later
 * calls. close marks the resource closed and quietly closes the cached source and the extra
 * closeable. Both methods synchronize on the instance, so opening and closing cannot interleave.
 */
package unnamed;

import java.io.Closeable;

public final class LazyResource extends AutoCloseableResource {
    public final FilePath path;
    public final SourceBase fileSystem;
    public final String key;
    public final Closeable closeable;
    public RealSource source;
    public boolean closed;

    public LazyResource(FilePath filePath, SourceBase sourceBase, String str, Closeable closeable) {
        this.path = filePath;
        this.fileSystem = sourceBase;
        this.key = str;
        this.closeable = closeable;
    }

    @Override
    public final DebugFlags3 getRecords() {
        // Always returns null.
        return null;
    }

    @Override
    public final synchronized void close() {
        // Set before closing anything, so every later getMetadata call throws even if the source
        // was never opened.
        this.closed = true;
        RealSource source = this.source;
        if (source != null) {
            // Null while getMetadata has never run, in which case there is nothing to close.
            Errors.closeQuietly(source);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            Errors.closeQuietly(closeable);
        }
    }

    @Override
    public final synchronized BufferedInput getMetadata() {
        if (this.closed) {
            // A resource cannot be reopened once closed.
            throw new IllegalStateException("closed");
        }
        RealSource cachedSource = this.source;
        if (cachedSource != null) {
            return cachedSource;
        }
        // Opened lazily on first access and cached until close()
        return this.source = AndroidUtils.createTreeWrapper(this.fileSystem.getStats(this.path));
    }
}
