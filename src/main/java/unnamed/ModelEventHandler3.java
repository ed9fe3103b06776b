/*
 * Routes model events to an ActionCategories target by the id set at construction. Id 0 queues a
 * pending response, 1 propagates an update, 2 applies a landscape info delta, and any other id
 * applies weather change flags.
 */
package unnamed;

import yo.lib.mp.model.landscape.LandscapeInfoDelta;

public final class ModelEventHandler3 implements EventListener2 {
   public final int id;
   public final ActionCategories target;

   public ModelEventHandler3(ActionCategories target, int id) {
      this.id = id;
      this.target = target;
   }

   // Dispatches on the handler id given at construction.
   @Override
   public final void onEvent(Object event) {
      int id = this.id;
      ActionCategories target = this.target;
      switch (id) {
         case 0: {
            PendingResponse response = (PendingResponse)event;
            target.pendingCallbacks.add(response);
            // Marked pending after it joins the target's callback list.
            response.isPending = true;
            return;
         }
         case 1:
            target.rootPart.propagateUpdate();
            return;
         case 2: {
            LandscapeInfoDelta delta = (LandscapeInfoDelta)((Event)event).data;
            // The target handles the delta before its root part passes it on to child parts.
            target.onInfoChanged(delta);
            target.rootPart.propagateLandscapeDelta(delta);
            return;
         }
         default: {
            WeatherChangeFlags flags = (WeatherChangeFlags)((Event)event).data;
            target.onSeasonChange();
            target.rootPart.dispatchLandscapeEvent(flags);
            return;
         }
      }
   }
}
