/*
 * Reacts to Spine animation events for the mermaid scene. Mode 0 runs on a new track entry and
 * subscribes a mode-1 handler to that entry's events. Mode 1 plays the float sound on event type 5
 * while the task's animationName2 is "float". Both modes return UnitValue.INSTANCE.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

public final class SpineEventHandler implements ScopeInitializer {
   public final int mode;
   public final MermaidAnimationTask task;
   public final GrandpaFishingScene screen;

   public SpineEventHandler(MermaidAnimationTask task, GrandpaFishingScene screen, int i) {
      this.mode = i;
      this.task = task;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object paramObject) {
      int mode = this.mode;
      UnitValue unit = UnitValue.INSTANCE;
      GrandpaFishingScene screen = this.screen;
      MermaidAnimationTask task = this.task;
      switch (mode) {
         case 0: {
            SpineTrackEntry entry = (SpineTrackEntry) paramObject;
            SignalDispatcher dispatcher = entry.getOnEvent();
            // Each track entry gets its own mode-1 handler sharing this task and screen, so events
            // from every entry are handled.
            SpineEventHandler handler = new SpineEventHandler(task, screen, 1);
            dispatcher.connect(handler);
            return unit;
         }
         default: {
            TrackEvent event = (TrackEvent) paramObject;
            if (event.getType() == 5 && Intrinsics.areEqual(task.animationName2, "float")) {
               SpritePlacer placer = screen.getSpritePlacer();
               SoundStream floatSound = screen.soundFloat;
               // Throws if the scene's float sound was never loaded.
               if (floatSound == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("soundFloat");
                  throw null;
               }
               SpritePlacer.play(placer, floatSound, 2.0F, 2);
            }

            return unit;
         }
      }
   }
}
