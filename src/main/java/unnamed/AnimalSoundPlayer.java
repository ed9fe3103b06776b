/*
 * Plays random animal sounds one at a time. queueNextTrack picks a sound name by animal type and
 * schedules it on the SoundQueue after a random delay, replacing any track still pending.
 * playSound plays a named core sound, panned when a stage holder is set. Type 0 picks horse
 * sounds, type 1 cow moos, and any other type leaves the name null.
 */
package unnamed;

import java.util.Arrays;

public final class AnimalSoundPlayer {
   public final int animalType;
   public SceneHolder stageHolder;
   public float volume;
   public DelayedSetupTask currentTrack;
   public final SoundQueue trackQueue;
   public final SoundEffect2 player;
   public static final String[] horseSnortSounds = new String[]{"horse_snort-01", "horse_snort-02", "horse_snort-03"};
   public static final String[] horseNeighSounds = new String[]{"horse_neigh-01", "horse_neigh-02"};
   public static final String[] mooSounds = new String[]{"moo-01", "moo-02", "moo-03", "moo-04"};
   public static final String[] horseNeighLongSounds = new String[]{"horse_neigh_long-01"};

   public AnimalSoundPlayer(SoundManager host, int animalType) {
      host.getClass();
      this.animalType = animalType;
      this.trackQueue = new SoundQueue();
      this.player = new SoundEffect2(host, 3);
   }

   public final void queueNextTrack() {
      RandomGenerator random = RandomGenerator.generator;
      // The delay is a uniform draw in [0, 2 × volume), truncated to a long. For example, volume
      // 1500 and a draw of 0.5 give 1500 ms, while volume 0 always gives 0.
      long addendMSec = (long) (random.nextDouble() * this.volume * 2.0F);
      String soundName;
      if (this.animalType != 0) {
         if (this.animalType != 1) {
            soundName = null;
         } else {
            Object picked = ArrayUtil.pickRandom(Arrays.copyOf(mooSounds, 4));
            if (picked == null) {
               Preconditions2.throwIllegalState("Required value was null.");
               return;
            }

            soundName = (String) picked;
         }
      } else {
         // A single draw splits the horse sounds: below 0.05 (5%) gives the long neigh, 0.05 to
         // 0.2 (15%) gives a short neigh, and anything else (80%) gives a snort.
         double randomDouble = random.nextDouble();
         if (randomDouble < 0.05D) {
            Object picked = ArrayUtil.pickRandom(Arrays.copyOf(horseNeighLongSounds, 1));
            if (picked == null) {
               Preconditions2.throwIllegalState("Required value was null.");
               return;
            }

            soundName = (String) picked;
         } else if (randomDouble < 0.2D) {
            Object picked = ArrayUtil.pickRandom(Arrays.copyOf(horseNeighSounds, 2));
            if (picked == null) {
               Preconditions2.throwIllegalState("Required value was null.");
               return;
            }

            soundName = (String) picked;
         } else {
            Object picked = ArrayUtil.pickRandom(Arrays.copyOf(horseSnortSounds, 3));
            if (picked == null) {
               Preconditions2.throwIllegalState("Required value was null.");
               return;
            }

            soundName = (String) picked;
         }
      }

      // Only one track is pending at a time. The previous record is removed from the queue before
      // the new one is added and remembered, so calling again restarts the wait with a fresh
      // sound.
      DelayedSetupTask track = this.currentTrack;
      SoundQueue queue = this.trackQueue;
      if (track != null) {
         queue.removeEvent(track);
      }

      DelayedSetupTask record = new DelayedSetupTask(addendMSec, this, soundName);
      queue.addEvent(record);
      this.currentTrack = record;
   }

   public final void playSound(String sound) {
      // Names are resolved under the core/ prefix, so moo-02 becomes core/moo-02.
      String path = StringConcat.concat2("core/", sound);
      SceneHolder holder = this.stageHolder;
      float panX = 0.0F;
      // Without a stage holder the sound plays with pan 0. Otherwise the pan is computed from the
      // horse sprite's screen x and the stage width.
      if (holder != null) {
         WalkingHorsePart stageView = (WalkingHorsePart) holder.target;
         panX = MathUtils.computePan(stageView.horseSprite.getScreenX(), stageView.getStage().width, 2.0F, 1.0F);
      }

      this.player.play(path, 1.0F, panX, 0);
   }
}
