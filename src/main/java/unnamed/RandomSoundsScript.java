/*
 * Plays a random name from soundNames through SpritePlacer.showSprite at the current volume
 * whenever elapsedMillis passes nextPlayTime, then schedules the next play.
 */
package unnamed;

public final class RandomSoundsScript extends ScriptArenaActor {
   public final String[] soundNames;
   public final TimeStamp delayRandom;
   public float volume;
   public long nextPlayTime;

   public RandomSoundsScript(AnimalActor owner, String[] soundNames, TimeStamp delayRandom) {
      super("ScriptRandomSounds");
      this.soundNames = soundNames;
      this.delayRandom = delayRandom;
      this.volume = 1.0F;
      this.setActor(owner);
      this.setScriptState(owner.getTicker());
   }

   @Override
   public final void onUpdate(long now) {
      if(this.elapsedMillis > this.nextPlayTime) {
         SpritePlacer lazyHelper = this.getLazyHelper();
         DefaultRandom defaultRandom = RandomGenerator.DEFAULT_INSTANCE;
         SpritePlacer.showSprite(lazyHelper, (String)ArrayUtil.randomElement(this.soundNames), this.volume, 2);
         long elapsed = this.elapsedMillis;
         TimeStamp delayRandom = this.delayRandom;
         long maxDelay = delayRandom.startMillis;
         this.nextPlayTime = RandomGenerator.PROVIDER.randomLong(1000L, maxDelay) + elapsed;
      }

   }
}
