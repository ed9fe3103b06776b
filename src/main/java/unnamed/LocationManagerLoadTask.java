/*
 * Loads the location manager's data as a composite task. On init it marks the location cache as
 * loading, registers itself as the manager's load task, and adds a cache load subtask whose finish
 * goes to onDbLoadFinish. After finish it clears that reference, so the manager holds it only
 * while loading runs.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class LocationManagerLoadTask extends CompositeTask {

   public boolean loaded;
   /** Set by the database load's finish (onDbLoadFinish) when the location cache came back empty; the default locations are then added. */
   public boolean locationsEmpty;
   public final LocationManager2 manager;


   public LocationManagerLoadTask(LocationManager2 manager) {
      this.manager = manager;
   }

   @Override
   public final void doAfterFinish() {
      super.doAfterFinish();
      this.manager.loadTask = null;
   }

   @Override
   public final void doFinish(PendingResponse event) {
      event.getClass();
      MpLoggerKt.print("LocationManagerLoadTask.doFinish()");
   }

   @Override
   public final void doInit() {
      MpLoggerKt.print("LocationManagerLoadTask.doInit()");
      // The loading flag is set before the subtask is added, so code reading the cache can see
      // that a load is in progress.
      LocationInfoCache.loading = true;
      this.manager.loadTask = this;
      Task4 task = new CacheLoadTask();
      task.setOnFinishCallbackFun(new CommandFunction(1, this, LocationManagerLoadTask.class, "onDbLoadFinish",
            "onDbLoadFinish(Lrs/core/task/TaskEvent;)V", 0, 0));
      this.add(task);
   }
}
