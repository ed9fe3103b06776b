/*
 * Launches a task for a wait screen. Run as a Runnable, it posts the task's start to the task's
 * thread controller, or removes a cancelled task from the target's group. As a boolean listener it
 * ignores the value, adds a live, unfinished task to the group and starts it if it is not already
 * running.
 */
package unnamed;

public final class DeferredTaskLauncher implements Runnable, BooleanListener {
   public final Task4 task;
   public final TargetInfo target;

   public DeferredTaskLauncher(Task4 task, TargetInfo target) {
      super();
      this.task = task;
      this.target = target;
   }

   @Override
   public void run() {
      Task4 task = this.task;
      if (!task.isCancelled()) {
         task.getThreadController().post(() -> {
            task.start();
            return UnitValue.INSTANCE;
         });
      } else {
         target.taskGroup.remove(task);
      }

   }

   @Override
   public void onResult(boolean result) {
      TargetInfo target = this.target;
      CompositeTask taskGroup = target.taskGroup;
      WaitScreenWidget view = target.view;
      Task4 task = this.task;
      if (!task.isCancelled() && !task.isFinished()) {
         if (view.getAlpha() != 1.0F) {
            DebugLog.report(new IllegalStateException(StringConcat.concat2("unexpected condition, this.name=", target.name)));
         }

         taskGroup.add(task);
         if (!task.isRunning()) {
            task.start();
         }
      }

      // Once the group has no children left, the target's finish callback is run after the view.
      if (taskGroup.getChildren().size() == 0) {
         view.runAfter(target.finishCallback);
      }

   }
}
