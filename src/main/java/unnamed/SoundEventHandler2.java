/*
 * A track-event callback that plays a one-shot sound for the scene when an event named snd of type
 * 5 arrives. The variant picks the file: 0 kick.ogg, 1 treeshake.ogg, 2 and 4 treeshake2.ogg, 3
 * and any other value kick2.ogg. Each call returns the unit value, whether or not a sound played.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

public final class SoundEventHandler2 implements ScopeInitializer {
   /**
    * Picks the sound file; fixed by the constructor.
    */
   public final int variant;
   public final ScriptStatic scene;

   public SoundEventHandler2(ScriptStatic scene, int variant) {
      this.variant = variant;
      this.scene = scene;
   }

   @Override
   public final Object invoke(Object o) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      ScriptArenaActor scene = this.scene;
      TrackEvent event = (TrackEvent) o;

      switch (variant) {
         case 0:
            // Any other event from the track, even one named snd, is ignored.
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               // Each match builds a fresh sound through the scene's lazy helper and plays it
               // right away through that same helper.
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "kick.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
         case 1:
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "treeshake.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
         case 2:
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "treeshake2.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
         case 3:
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "kick2.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
         case 4:
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "treeshake2.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
         // Any variant other than 0 to 4 lands here and plays the same file as variant 3.
         default:
            if (event.getType() == 5 && AppUtilsKt.equalsNullSafe(event.getName(), "snd")) {
               SoundStream sound = SpritePlacer.createVillageSprite(scene.getLazyHelper(), "kick2.ogg", 0.0F, 6);
               SpritePlacer.play(scene.getLazyHelper(), sound, 1.0F, 0);
            }
            return unit;
      }
   }

}
