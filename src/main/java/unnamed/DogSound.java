package unnamed;

/**
 * The dog bark DogSoundPlayer queues on the sound context's effect queue: after its delay it
 * plays the variant's clip and asks the player for the next one (the same event shape as the
 * duck, sheep and frog sound events). The player's pan for the current burst is its pitch field,
 * which scheduleNext picks with the variant; playSound takes it as its first argument.
 */
public final class DogSound extends DelayedAction {
    public final DogSoundPlayer player;
    public final int variant;

    public DogSound(long delay, DogSoundPlayer player, int variant) {
        super(delay);
        this.player = player;
        this.variant = variant;
    }

    @Override
    public void run(boolean cancelled) {
        // Cleared first so scheduleNext does not remove an event that has already fired; a
        // cancelled run ends the chain.
        this.player.currentSound = null;
        if (cancelled) {
            return;
        }
        this.player.playSound(this.player.pitch, this.variant);
        this.player.scheduleNext();
    }
}
