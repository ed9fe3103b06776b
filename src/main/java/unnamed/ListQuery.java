package unnamed;

/**
 * A query whose rows can be listed or read one at a time (SQLDelight Query).
 */
public abstract class ListQuery extends QueryBase {
    public ListQuery(ScopeInitializer mapper) {
        super(mapper);
    }
}
