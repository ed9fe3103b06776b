/*
 * Runs transactions for generated queries and tells the driver which tables changed. The current
 * transaction sits in the driver's thread-local slot; each call makes a child linked to the
 * enclosing one, and only the outermost begins a database transaction. When the outermost
 * finishes, it either runs rollback actions or invalidates written tables and runs commit actions,
 * while a nested one hands everything to its parent. notifyChanged queues tables in the open
 * transaction, else invalidates them at once.
 */
package unnamed;

import java.util.LinkedHashSet;

/**
 * Base of the generated query classes (SQLDelight TransacterImpl): runs transactions on the
 * driver and tells the driver's listeners which tables a statement changed.
 */
public abstract class DatabaseScope implements ScriptContract {
    public final ResponseCache driver;

    public DatabaseScope(ResponseCache cache) {
        this.driver = cache;
    }

    /**
     * Records the tables that statement identifier changes: in the current transaction, to be
     * announced when it commits; else announced at once. tableProvider hands each table name to
     * the function it is given.
     */
    public final void notifyChanged(int identifier, ScopeInitializer tableProvider) {
        Transaction transaction = (Transaction) this.driver.threadLocalScope.get();
        if (transaction != null) {
            // Only a statement identifier's first change in this transaction gathers its tables;
            // repeats skip the provider.
            if (transaction.readTables.add(identifier)) {
                tableProvider.invoke((ScopeInitializer) table -> {
                    transaction.writeTables.add(table);
                    return UnitValue.INSTANCE;
                });
            }
            return;
        }
        LinkedHashSet<String> tables = new LinkedHashSet<>();
        tableProvider.invoke((ScopeInitializer) table -> {
            tables.add((String) table);
            return UnitValue.INSTANCE;
        });
        // Outside a transaction, tables are collected in a LinkedHashSet, deduplicated in
        // first-seen order, and invalidated in one call.
        this.driver.invalidate(tables.toArray(new String[0]));
    }

    @Override
    public final void transaction(boolean noEnclosing, ScopeInitializer body) {
        ResponseCache driver = this.driver;
        Transaction enclosing = (Transaction) driver.threadLocalScope.get();
        Transaction transaction = new Transaction(driver, enclosing);
        driver.threadLocalScope.set(transaction);
        if (enclosing == null) {
            driver.getDatabase().beginTransactionNonExclusive();
        }
        // Nesting with noEnclosing fails, but only after the child is finished.
        if (enclosing != null && noEnclosing) {
            transaction.finish();
            throw new IllegalStateException("Already in a transaction");
        }
        Throwable thrown = null;
        try {
            body.invoke(new TransactionScopeImpl(transaction));
            // Reached only when the body returns; a throw leaves committable false and is held for
            // rethrow after cleanup.
            transaction.committable = true;
        } catch (Throwable t) {
            thrown = t;
        }
        transaction.finish();
        if (enclosing == null) {
            if (!transaction.committable || !transaction.successful) {
                for (Object action : transaction.rollbackActions) {
                    ((NoArgAction) action).invoke();
                }
                transaction.rollbackActions.clear();
            } else {
                if (!transaction.writeTables.isEmpty()) {
                    driver.invalidate((String[]) transaction.writeTables.toArray(new String[0]));
                }
                transaction.writeTables.clear();
                transaction.readTables.clear();
                for (Object action : transaction.commitActions) {
                    ((NoArgAction) action).invoke();
                }
                transaction.commitActions.clear();
            }
        } else {
            // The parent takes the child's outcome, actions and tables, acting on them when the
            // outermost finishes.
            enclosing.successful = transaction.committable && transaction.successful;
            enclosing.commitActions.addAll(transaction.commitActions);
            enclosing.rollbackActions.addAll(transaction.rollbackActions);
            enclosing.readTables.addAll(transaction.readTables);
            enclosing.writeTables.addAll(transaction.writeTables);
        }
        if (thrown != null) {
            throw DatabaseScope.<RuntimeException>sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any throwable, checked ones included, leave without a throws clause.
     */
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
