/*
 * A timed action for an animal sound player. When it fires it always clears the player's
 * currentTrack. Unless run gets true, it then plays the named sound and queues the next track.
 */
package unnamed;

public final class DelayedSetupTask extends DelayedAction {
    public final String $name;
    public final AnimalSoundPlayer this$0;

    public DelayedSetupTask(long j, AnimalSoundPlayer animalSoundPlayer, String str) {
        super(j);
        this.this$0 = animalSoundPlayer;
        this.$name = str;
    }

    @Override // unnamed.DelayedAction
    public final void run(boolean z) {
        AnimalSoundPlayer animalSoundPlayer = this.this$0;
        animalSoundPlayer.currentTrack = null;
        if (z) {
            return;
        }
        animalSoundPlayer.playSound(this.$name);
        animalSoundPlayer.queueNextTrack();
    }
}
