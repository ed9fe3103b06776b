/*
 * Adapts a TimedIntSource to the SqliteStatement interface and passes each bind index as index +
 * 1, so index 0 writes position 1. query is unsupported, and execute returns the source's
 * getCount.
 */
package unnamed;

public final class StatementWrapper implements SqliteStatement {

    public final TimedIntSource statement;

    public StatementWrapper(TimedIntSource statement) {
        this.statement = statement;
    }

    @Override
    public void close() {
        try {
            this.statement.close();
        } catch (Throwable t1) {
            // Any Throwable thrown by close is rethrown as it is, without wrapping, through the
            // unchecked generic cast in sneakyThrow.
            throw sneakyThrow(t1);
        }
    }

    @Override
    public void bindLong(int index, Long value) {
        if (value == null) {
            // A null number is bound as NULL, as a null string is.
            this.statement.writeInt(index + 1);
            return;
        }
        this.statement.writeLong(index + 1, value);
    }

    @Override
    public void bindString(int index, String value) {
        if (value == null) {
            this.statement.writeInt(index + 1);
            return;
        }
        this.statement.writeString(index + 1, value);
    }

    @Override
    public Object query(ScopeInitializer block) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long execute() {
        return this.statement.getCount();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
