/*
 * Observable query result that registers itself in a shared observer set while active. onActive
 * adds this object to observer.second and runs invalidationRunnable on the transaction executor
 * when inTransaction is set, otherwise on the query executor. onInactive removes it again. The
 * tracker is built from the table names and this object, and the flags start as firstRun true,
 * invalid false and computing false.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkLiveData extends ObservableData {
    public final Callable computeFunction;
    public final WorkDatabase_Impl database;
    public final LiveDataRunnable invalidationRunnable;
    public final LiveDataRunnable secondaryRunnable;
    public final boolean inTransaction;
    public final AtomicBoolean computing;
    public final AtomicBoolean firstRun;
    public final MultiRoleAdapter observer;
    public final MainThreadTask tracker;
    public final AtomicBoolean invalid;

    public WorkLiveData(WorkDatabase_Impl database, MultiRoleAdapter observer, boolean inTransaction, Callable computeFunction, String[] tableNames) {
        this.database = database;
        this.observer = observer;
        this.inTransaction = inTransaction;
        this.computeFunction = computeFunction;
        this.tracker = new MainThreadTask(tableNames, this, 1);
        this.firstRun = new AtomicBoolean(true);
        this.invalid = new AtomicBoolean(false);
        this.computing = new AtomicBoolean(false);
        this.invalidationRunnable = new LiveDataRunnable(this, 0);
        this.secondaryRunnable = new LiveDataRunnable(this, 1);
    }

    @Override
    public final void onActive() {
        MultiRoleAdapter observer = this.observer;
        // getClass() throws NullPointerException on a null observer before the set is touched.
        observer.getClass();
        ((Set) observer.second).add(this);
        boolean z = this.inTransaction;
        Runnable runnable = this.invalidationRunnable;
        androidx.room.RoomDatabase database = this.database;
        // Each activation queues the runnable on a database executor rather than running it on the
        // calling thread.
        Executor executor = z ? database.getTransactionExecutor() : database.getQueryExecutor();
        executor.execute(runnable);
    }

    @Override
    public final void onInactive() {
        MultiRoleAdapter observer = this.observer;
        observer.getClass();
        ((Set) observer.second).remove(this);
    }
}
