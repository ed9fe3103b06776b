package unnamed;

import java.util.List;

/**
 * A query of the generated database code (SQLDelight ExecutableQuery): execute runs the
 * statement and hands its cursor to the given function; mapper turns one row into a value.
 */
public abstract class QueryBase {
    public final ScopeInitializer mapper;

    public QueryBase(ScopeInitializer mapper) {
        this.mapper = mapper;
    }

    public abstract ValueHolder8 execute(ScopeInitializer block);

    /**
     * Every row, mapped, in the order the statement returns them.
     */
    public final List executeAsList() {
        return (List) execute(new CallbackDispatcher5(this, 10)).value;
    }

    public final List fetchAll() {
        return executeAsList();
    }

    /**
     * The one row, mapped, or null when there is none; more than one row fails.
     */
    public final Object executeAsOneOrNull() {
        return execute(new CallbackDispatcher5(this, 11)).value;
    }

    public final Object execute() {
        return executeAsOneOrNull();
    }
}
