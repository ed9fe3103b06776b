/*
 * Wraps an optional BufferedInput session and a DebugFlags3 source as an AutoCloseableResource.
 * close marks it closed and closes the session quietly, after which getMetadata throws
 * IllegalStateException. Both methods synchronize on the instance, so closing and reading never
 * interleave.
 */
package unnamed;

public final class ClosableSession extends AutoCloseableResource {
    public boolean closed;
    public final DebugFlags3 source;
    public final BufferedInput session;

    public ClosableSession(BufferedInput session, DebugFlags3 source) {
        this.source = source;
        this.session = session;
    }

    @Override
    public final DebugFlags3 getRecords() {
        return source;
    }

    @Override
    public final synchronized void close() {
        // closed is set first, so later reads fail even when there was no session.
        closed = true;
        BufferedInput session = this.session;
        if (session != null) {
            Errors.closeQuietly(session);
        }
    }

    @Override
    public final synchronized BufferedInput getMetadata() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        BufferedInput session = this.session;
        if (session == null) {
            SourceBase defaultFactory = FileSystemHolder.SYSTEM;
            throw null;
        }
        return session;
    }
}
