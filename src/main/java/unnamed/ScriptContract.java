package unnamed;

/**
 * Runs work in a database transaction (SQLDelight Transacter); the generated database and its
 * query classes are transacters.
 */
public interface ScriptContract {
    /**
     * Runs body with a TransactionScope in a transaction, nested in the current one unless
     * noEnclosing, which then fails.
     */
    void transaction(boolean noEnclosing, ScopeInitializer body);
}
