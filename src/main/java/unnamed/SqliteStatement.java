package unnamed;

/**
 * A statement of the SQLite driver (SQLDelight AndroidStatement): arguments are bound by
 * zero-based index, then it is executed, or run as a query whose cursor the mapper reads.
 */
public interface SqliteStatement {
    void bindLong(int index, Long value);

    void bindString(int index, String value);

    long execute();

    Object query(ScopeInitializer mapper);

    void close();
}
