/*
 * Tracks one level of a possibly nested database transaction, tied to the thread that created it.
 * finish must run on that thread. Only a root level, one with no parent, ends the underlying
 * database transaction, and it commits only when both committable and successful are true. Every
 * level then restores its parent as the database's thread-local scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class Transaction {
    public boolean committable;
    public final ResponseCache database;
    public final long ownerThreadId;
    public final ArrayList commitActions;
    public final ArrayList rollbackActions;
    public final LinkedHashSet readTables;
    public final LinkedHashSet writeTables;
    public boolean successful;
    public final Transaction parent;

    public Transaction(ResponseCache database, Transaction parent) {
        this.database = database;
        // Captured at construction so that checkThread can reject calls from any other thread.
        this.ownerThreadId = Thread.currentThread().getId();
        this.commitActions = new ArrayList<>();
        this.rollbackActions = new ArrayList<>();
        this.readTables = new LinkedHashSet<>();
        this.writeTables = new LinkedHashSet<>();
        this.successful = true;
        this.parent = parent;
    }

    public final void checkThread() {
        if (this.ownerThreadId == Thread.currentThread().getId()) {
            return;
        }
        Checks.illegalState("Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\nonly within the transaction lambda scope.");
    }

    public final void finish() {
        checkThread();
        boolean commit = this.committable && this.successful;
        ResponseCache database = this.database;
        Transaction parent = this.parent;
        if (parent == null) {
            if (commit) {
                // Marked successful before endTransaction because the database commits on end only
                // when so marked; otherwise ending rolls back.
                database.getDatabase().setTransactionSuccessful();
                database.getDatabase().endTransaction();
            } else {
                database.getDatabase().endTransaction();
            }
        }
        database.threadLocalScope.set(parent);
        StyleDefaults.DEFAULT_STYLE.getClass();
    }
}
