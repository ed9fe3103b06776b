/*
 * Wraps one RolloutsState and one subscriber in a Runnable, so the handoff can be run later by
 * whatever executes it. Kind 0 passes them to RolloutsStateSubscriptionsHandler.b, and any other
 * kind to RolloutsStateSubscriptionsHandler.c.
 */
package unnamed;

import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsNotifier implements Runnable {
   public final int kind;
   public final RolloutsStateSubscriber subscriber;
   public final RolloutsState state;

   public RolloutsNotifier(RolloutsStateSubscriber subscriber, RolloutsState state, int kind) {
      this.kind = kind;
      this.subscriber = subscriber;
      this.state = state;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      RolloutsState state = this.state;
      RolloutsStateSubscriber subscriber = this.subscriber;
      // Only 0 is tested, so every nonzero kind takes the c path.
      switch(kind) {
         case 0:
            RolloutsStateSubscriptionsHandler.b(subscriber, state);
            break;
         default:
            RolloutsStateSubscriptionsHandler.c(subscriber, state);
      }

   }
}
