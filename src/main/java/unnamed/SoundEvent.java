/*
 * Event named "sound" that carries a sound id and the channel it plays on.
 */
package unnamed;

public final class SoundEvent extends EventWrapper {
   public final int soundId;
   public final int channel;

   public SoundEvent(int soundId, int channel) {
      super("sound");
      this.soundId = soundId;
      this.channel = channel;
   }
}
