/*
 * Holds one fixed SQL text and runs it through the driver. execute passes the identifier, the
 * query text and the caller's block to getOrLoad; the last two arguments are 0 and null because
 * the query takes no arguments.
 */
package unnamed;

/**
 * A query without arguments from a .sq file, read through the driver; toString gives
 * "fileName:label".
 */
public final class SelectQuery extends ListQuery {
    public final int identifier;
    public final String[] queryKeys;
    public final DatabaseDriver driver;
    public final String fileName;
    public final String label;
    public final String query;

    public SelectQuery(int identifier, String[] queryKeys, DatabaseDriver driver, String fileName, String label, String query, ScopeInitializer mapper) {
        super(mapper);
        this.identifier = identifier;
        this.queryKeys = queryKeys;
        this.driver = driver;
        this.fileName = fileName;
        this.label = label;
        this.query = query;
    }

    @Override
    public final ValueHolder8 execute(ScopeInitializer block) {
        // Each call goes to the driver again with the same identifier and text; nothing is kept
        // here between calls.
        return this.driver.getOrLoad(this.identifier, this.query, block, 0, null);
    }

    @Override
    public final String toString() {
        // For example, fileName "Location.sq" and label "selectAll" give "Location.sq:selectAll".
        return this.fileName + ':' + this.label;
    }
}
