/*
 * Handles two events for an ImportLandscapeController, chosen by kind. Kind 0 reacts to weather
 * changes: when all values or the light changed, it reapplies depth colour to every group in
 * payload. Any other kind runs on each tick. It fades every particle in dataBuffer, deletes spent
 * particles and emptied "particleContainer" groups, and unsubscribes from the ticker once no
 * particles remain.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class ParticleFadeListener implements EventHandler5 {
   public final ImportLandscapeController state;
   public final int kind;

   public ParticleFadeListener(ImportLandscapeController state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final void onEvent(Object event) {
      int index;
      Object data;
      GroupActor container;
      switch (this.kind) {
         case 0:
            Event it = (Event)event;
            ImportLandscapeController controller = this.state;
            // The getClass calls act as null checks: a null event or null data throws
            // NullPointerException.
            it.getClass();
            Object value = it.data;
            value.getClass();
            WeatherChangeFlags flags = (WeatherChangeFlags)value;
            if (flags.allChanged || flags.lightChanged) {
               ArrayList items = (ArrayList)controller.payload;
               int itemIndex = 0;

               for(index = items.size(); itemIndex < index; ++itemIndex) {
                  data = items.get(itemIndex);
                  data.getClass();
                  controller.applyDepthColor((GroupActor)data);
               }
            }
            break;
         default:
            ((Number)event).longValue();
            ImportLandscapeController owner = this.state;
            BaseScene host = (LandscapeView2)owner.owner;
            ArrayList containers = (ArrayList)owner.payload;
            // Fade speed scales with the ticker delta. A delta of 16 lowers alpha by 0.016, so an
            // opaque particle is gone once the deltas add up to 1000.
            float frameDelta = (float)host.getContext2().renderer.ticker.delta;
            ArrayList particles = (ArrayList)owner.dataBuffer;
            int i = 0;
            int size = particles.size();

            while(true) {
               if (i < size) {
                  data = particles.get(i);
                  data.getClass();
                  DisplayObject particleActor = (DisplayObject)data;
                  // fade out, removing the particle once invisible
                  float delta = 0.001F;
                  float alpha = particleActor.getAlpha() - delta * frameDelta;
                  if (alpha <= 0.0F) {
                     particles.remove(i);
                     container = particleActor.parent;
                     if (container != null) {
                        container.removeChild(particleActor);
                        // An emptied particleContainer is detached from its own parent and dropped
                        // from payload at its index.
                        if (container.getChildren().size() == 0 && Intrinsics.areEqual(container.getName(), "particleContainer")) {
                           index = containers.indexOf(container);
                           if (index == -1) {
                              MpLoggerKt.severe("container not found");
                           }

                           GroupActor containerParent = container.parent;
                           if (containerParent == null) {
                              ThrowHelpers.throwIllegalState("Required value was null.");
                              return;
                           }

                           containerParent.removeChild(container);
                           containers.remove(index);
                        }
                     }

                     // Stepping i and size back makes the ++i below revisit index i, which now
                     // holds the next particle after the removal.
                     --i;
                     --size;
                     // Alpha is clamped to 0 so the removed actor is not left with a negative
                     // value.
                     alpha = 0.0F;
                  }

                  particleActor.setAlpha(alpha);
                  ++i;
                  continue;
               }

               // Once the list is empty, the listener removes itself from onTick and clears
               // running, ending the fade loop.
               if (particles.size() == 0) {
                  Signal onTick = host.getContext2().renderer.ticker.onTick;
                  onTick.getClass();
                  onTick.removeListener(this);
                  owner.running = false;
                  return;
               }
               break;
            }

            return;
      }

   }
}
