/*
 * Plays one chime each time the script starts and keeps a preference-change listener for as long
 * as the script lives. A queued sound is played at the stored volume. With nothing queued, the
 * hourly chime plays, the count goes up and the next interval is reset to the fixed 3000 ms. The
 * listener is attached on start and detached in onDispose.
 */
package unnamed;

public final class ChimeAlarmTask extends Script {
   public final float intervalMs;
   public int state = 1;
   public float nextInterval;
   public float volume;
   public float pendingVolume;
   public String pendingSound;
   public int chimeCount;
   public final ChimeScheduler chimePlayer;
   public final EventDispatcher2 chimeListener;

   public ChimeAlarmTask(ChimeScheduler chimePlayer) {
      this.chimePlayer = chimePlayer;
      this.intervalMs = 3000.0F;
      this.chimeListener = new EventDispatcher2(this, 3);
   }

   @Override
   public final void onStartRequest() {
      String sound = this.pendingSound;
      ChimeScheduler player = this.chimePlayer;
      // A queued sound takes priority over the hourly chime, and in that case neither chimeCount
      // nor nextInterval changes.
      if(sound != null) {
         this.pendingVolume = this.volume;
         player.playChime(sound);
      } else {
         this.nextInterval = this.intervalMs;
         this.chimeCount++;
         player.playChime("chimes_1_hour");
      }

      player.preferences.onChange.addListener(this.chimeListener);
   }

   @Override
   public final void onDispose() {
      this.chimePlayer.preferences.onChange.removeListener(this.chimeListener);
   }
}
