/*
 * Counts down from initialDuration, which each start request reloads, by the elapsed time passed
 * to every update.
 */
package unnamed;

public final class CountdownTimer extends ActorScript {
   public long initialDuration;
   public long remainingDuration;

   @Override
   public final void onStartRequest() {
      this.remainingDuration = this.initialDuration;
   }

   @Override
   public final void onUpdate(long j) {

      long j2 = this.remainingDuration;
      if (j2 != -1) {


         this.remainingDuration = j2 - j;
         if (this.remainingDuration < 0) {
            // -1 marks the timer as done, so later updates skip it until the next start request.
            this.remainingDuration = -1;
            this.finish();
         }
      }
   }

   public CountdownTimer(Actor actor) {
      super(actor);

   }
}
