/*
 * Handles the finish of one of a widget controller's two load tasks: kind 0 handles firstTask and
 * any other kind handles secondTask. Each branch gets the task from the pending response, logs
 * whether it finished, removes this listener from the task's finish signal, clears the matching
 * task field and calls onLoadFinish(false).
 */
package unnamed;

public final class WidgetFinishListener implements EventHandler5 {
   public final int kind;
   public final WidgetController owner;

   public WidgetFinishListener(WidgetController owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object pendingResponse) {
      int origKind = this.kind;
      WidgetController owner = this.owner;
      switch (origKind) {
         case 0:
            PendingResponse response = (PendingResponse) pendingResponse;
            Task4 task = response.requireTarget();
            String logTag = owner.logTag;
            boolean finished = task.isFinished();
            WidgetController.logDebug(logTag, "onEvent: " + pendingResponse + ", finished=" + finished);
            SignalDispatcher onFinishSignal = task.onFinishSignal;
            // The listener detaches itself, so it handles this task's finish only once.
            onFinishSignal.removeListener(this);
            // The field is cleared before onLoadFinish runs, so that call already sees it as null.
            owner.firstTask = null;
            owner.onLoadFinish(false);
            return;
         default:
            PendingResponse response1 = (PendingResponse) pendingResponse;
            Task4 task1 = response1.requireTarget();
            String logTag1 = owner.logTag;
            boolean finished1 = task1.isFinished();
            WidgetController.logDebug(logTag1, "onEvent: " + pendingResponse + ", finished=" + finished1);
            SignalDispatcher onFinishSignal1 = task1.onFinishSignal;
            onFinishSignal1.removeListener(this);
            owner.secondTask = null;
            owner.onLoadFinish(false);
      }
   }
}
