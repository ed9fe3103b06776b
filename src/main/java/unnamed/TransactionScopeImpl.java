package unnamed;

/**
 * The scope of a transaction body, holding the transaction (SQLDelight TransactionWrapper).
 */
public final class TransactionScopeImpl implements TransactionScope {
    public final Transaction transaction;

    public TransactionScopeImpl(Transaction transaction) {
        this.transaction = transaction;
    }
}
