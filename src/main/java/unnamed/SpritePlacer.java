/*
 * Plays sounds placed by an arena actor. Sounds are fetched by name from the landscape host's
 * ticker. Pan and volume are then set from the actor's global x position, its depth and its
 * distance past the landscape's ends. Finally loops is set and sound.onPause is called. The static
 * methods are default-argument forms and aliases: bit 4 of mask swaps the given volume for 1.0.
 * runDelayed posts a task on the main scheduler.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class SpritePlacer {
   public final ArenaActor arena;

   public SpritePlacer(ArenaActor arena) {
      this.arena = arena;
   }

   /**
    * Bit 4 of mask selects the default volume 1.0 and ignores volume; no other bit is read.
    * placeActor$default(p, s, 0.3f, 4) uses 1.0, and mask 0 uses 0.3. Repeat is always false.
    */
   public static void placeActor$default(SpritePlacer placer, SoundStream sound, float volume, int mask) {
      placer.placeActor(sound, false, (mask & 4) != 0 ? 1.0F : volume);
   }

   /**
    * play and playFile forward unchanged to the default-argument forms.
    */
   public static void play(SpritePlacer placer, SoundStream sound, float volume, int mask) {
      placeActor$default(placer, sound, volume, mask);
   }

   public static void playFile(SpritePlacer placer, String name, float volume, int mask) {
      loadSprite$default(placer, name, volume, mask);
   }

   /**
    * Same bit-4 rule as placeActor$default, applied to loading by name.
    */
   public static void loadSprite$default(SpritePlacer placer, String name, float volume, int mask) {
      placer.loadSprite(name, (mask & 4) != 0 ? 1.0F : volume);
   }

   public static SoundStream loadVillageSprite$default(SpritePlacer placer, String villageType, float volume, int mask) {
      // The volume moves to the first argument of loadVillageSprite and repeat is fixed to false.
      return placer.loadVillageSprite((mask & 4) != 0 ? 1.0F : volume, villageType, false);
   }

   // The same default-argument forms under the names the arena scripts call them by.
   public static void placeActorAt(SpritePlacer placer, SoundStream sound, float volume, int mask) {
      placeActor$default(placer, sound, volume, mask);
   }

   public static void showSprite(SpritePlacer placer, String name, float volume, int mask) {
      loadSprite$default(placer, name, volume, mask);
   }

   public static SoundStream createVillageSprite(SpritePlacer placer, String villageType, float volume, int mask) {
      return loadVillageSprite$default(placer, villageType, volume, mask);
   }

   /**
    * The task, built from placer and value, runs after delayMs on the scheduler from
    * EngineLocator.main(). With no scheduler, the call fails via throwIllegalState instead of
    * running the task at once.
    */
   public static void runDelayed(SpritePlacer placer, long delayMs, String value) {
      placer.getClass();
      CallbackScheduler scheduler = EngineLocator.main();
      if (scheduler != null) {
         scheduler.postDelayed(new SwitchTask2(22, placer, value), delayMs);
         return;
      }

      ThrowHelpers.throwIllegalState("Required value was null.");
   }

   public final SoundStream loadSprite(String modelName, float volume) {
      modelName.getClass();
      // getOrCreateItem looks the sound up by model name on the landscape host's ticker. The sound
      // then plays once with the given volume.
      SoundStream sound = this.arena.landscapeHost.getTicker().getOrCreateItem(modelName);
      this.placeActor(sound, false, volume);
      return sound;
   }

   public final void placeActor(SoundStream sound, boolean isRepeat, float volume) {
      sound.getClass();
      // Pan and volume are set before loops and onPause. loops is -1 for repeat and 0 for a single
      // play.
      this.applyParallax(sound, volume);
      sound.loops = isRepeat ? -1 : 0;
      sound.onPause();
   }

   public final SoundStream loadVillageSprite(float volume, String villageType, boolean isRepeat) {
      // The ticker key is "village/" joined with villageType.
      SoundStream sound = this.arena.landscapeHost.getTicker().getOrCreateItem("village/".concat(villageType));
      this.placeActor(sound, isRepeat, volume);
      return sound;
   }

   // Pans the sound by the actor's screen position and fades it with depth and near the screen edges.
   public final void applyParallax(SoundStream sound, float volume) {
      sound.getClass();
      ArenaActor arena = this.arena;
      VillageArena landscapeHost = arena.landscapeHost;
      // The actor's screen position is converted to global coordinates. Its x component is then
      // turned into a pan against the stage renderer's width.
      float pan = MathUtils.computePan(landscapeHost.getContainer2().localToGlobal(new Vector2(arena.getScreenX(), arena.getScreenY())).components[0], landscapeHost.getStage().renderer.width, 2.0F,
            1.0F);
      // Volume falls off as e^-|pan|, is halved, then decays with depth beyond 740. At pan 0 and
      // worldZ 740 or less the result is 0.5 × volume. At worldZ 1240 a further factor e^-1 ≈ 0.37
      // applies.
      float scaledVolume = (float) Math.exp(-Math.abs(pan)) * volume * 0.5F
            * (float) Math.exp(-Math.max(arena.getWorldZ() - 740.0F, 0.0F) / 500.0F);
      // d = |screenX / landscape width − 0.5|, and the factor is (d − 0.65) / −0.15 clamped to [0,
      // 1]. So it is 1 for d ≤ 0.5 and 0 from d = 0.65 on; d = 0.575 gives 0.5.
      float fadedVolume = Math.min(Math.max((Math.abs(arena.getScreenX() / arena.getLandscape().width - 0.5F) - 0.65F) / -0.14999998F,
            0.0F), 1.0F) * scaledVolume;
      // Only the value sent to the sound is clamped to [-1, 1]. The unclamped pan already fed the
      // falloff above.
      sound.setPan(Math.min(Math.max(pan, -1.0F), 1.0F));
      sound.setVolume2(fadedVolume);
   }
}
