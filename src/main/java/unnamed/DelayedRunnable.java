/*
 * A delayed task that runs its waiter when triggered, and appends that waiter to the base
 * description.
 */
package unnamed;

public final class DelayedRunnable extends DelayedTask2 {
   public final TimeoutWaiter action;

   public DelayedRunnable(long triggerTime, TimeoutWaiter action) {
      super(triggerTime);
      this.action = action;
   }

   @Override
   public final void run() {
      this.action.run();
   }

   @Override
   public final String toString() {
      String base = super.toString();
      return base + this.action;
   }
}
