/*
 * Holds two Room live-data tasks for a WorkLiveData, chosen by id. Case 0 registers the
 * invalidation observer once and recomputes the query. Any other id reacts to an invalidation by
 * scheduling the owner's invalidation runnable. The owner's atomic flags coordinate threads:
 * firstRun marks a pending recompute, computing lets one thread compute at a time, and invalid
 * records that the observer was added.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataRunnable implements Runnable {
   public final int $id;
   public final WorkLiveData owner;

   public LiveDataRunnable(WorkLiveData owner, int id) {
      this.$id = id;
      this.owner = owner;
   }

   @Override
   public final void run() {
      WorkLiveData owner = this.owner;
      switch (this.$id) {
         case 0: {
            AtomicBoolean computePending = owner.firstRun;
            AtomicBoolean computing = owner.computing;
            // compareAndSet lets only the first run add the observer.
            if (owner.invalid.compareAndSet(false, true)) {
               androidx.room.InvalidationTracker tracker = owner.database.getInvalidationTracker();
               MainThreadTask observer = owner.tracker;
               // Held weakly, so a live data nobody references no longer keeps its observer
               // registered.
               tracker.addWeakObserver(observer);
            }

            // recompute while new invalidations keep arriving
            boolean computed;
            do {
               // A thread that loses this race exits at once, leaving the pending flag for the
               // thread that is computing.
               if (computing.compareAndSet(false, true)) {
                  try {
                     Object value = null;
                     computed = false;
                     // Each pass clears the pending flag before computing, so an invalidation that
                     // arrives mid-compute sets it again and forces another pass. Only the last
                     // value is posted.
                     while (computePending.compareAndSet(true, false)) {
                        try {
                           value = owner.computeFunction.call();
                           computed = true;
                        } catch (Exception e) {
                           throw new RuntimeException("Exception while computing database live data.", e);
                        }
                     }

                     if (computed) {
                        owner.postValue(value);
                     }
                  } finally {
                     // Released in finally, so a failed compute does not leave computing stuck at
                     // true.
                     computing.set(false);
                  }
               } else {
                  computed = false;
               }
            } while (computed && computePending.get());

            return;
         }
         default: {
            boolean active = owner.activeCount > 0;
            // The pending flag is set in any case, but work is scheduled only if it was not
            // already set and there is at least one active observer.
            if (owner.firstRun.compareAndSet(false, true) && active) {
               androidx.room.RoomDatabase database = owner.database;
               (owner.inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(owner.invalidationRunnable);
            }

            return;
         }
      }
   }
}
