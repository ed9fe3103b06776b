package unnamed;

/**
 * What a transaction body is handed (SQLDelight TransactionWithoutReturn).
 */
public interface TransactionScope {
}
