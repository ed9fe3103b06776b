package unnamed;

public final class ClosableSession extends ClosableSource {
    public boolean closed;
    public final RecordSet source;
    public final SessionHandle session;

    public ClosableSession(SessionHandle session, RecordSet source) {
        this.source = source;
        this.session = session;
    }

    @Override
    public final RecordSet getRecords() {
        return source;
    }

    @Override
    public final synchronized void close() {
        closed = true;
        SessionHandle session = this.session;
        if (session != null) {
            Errors.closeQuietly(session);
        }
    }

    @Override
    public final synchronized SessionHandle getMetadata() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        SessionHandle session = this.session;
        if (session == null) {
            SessionFactory defaultFactory = SessionDefaults.instance;
            throw null;
        }
        return session;
    }
}
