/*
 * Callback whose id chooses its effect: id 0 ignores the argument and resets the transition's
 * track to its current animation name, any other id treats the argument as a TrackEvent and calls
 * onStep for type 5 events named "step". Both return Unit.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

public final class TrackEventListener2 implements Callback2 {
   public final int id;
   public final AnimalTransition transition;

   public TrackEventListener2(AnimalTransition transition, int id) {
      super();
      this.id = id;
      this.transition = transition;
   }

   @Override
   public final Object invoke(Object arg) {
      Unit result;
      switch (this.id) {
         case 0 -> {
            this.transition.getTrack().setAnimation(this.transition.getTrack().getCurrentAnimationName());
            result = Unit.INSTANCE;
         }
         default -> {
            TrackEvent event = (TrackEvent) arg;
            if (event.getType() == 5 && Intrinsics.areEqual(event.getName(), "step")) {
               this.transition.getTrack().onStep();
            }

            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
