package unnamed;

/**
 * The database driver of the generated query code (SQLDelight SqlDriver): statements are keyed by
 * identifier, their arguments bound by binders.
 */
public interface DatabaseDriver {
    ValueHolder8 execute(Integer identifier, String sql, ScopeInitializer binders);

    ValueHolder8 getOrLoad(Integer identifier, String sql, ScopeInitializer mapper, int parameters, ScopeInitializer binders);
}
