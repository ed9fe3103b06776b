/*
 * Holds the skating sounds for a village arena. The static block builds five short-sound names.
 * loadSounds fetches the long, turn and clap streams from a lazily created registry and resets
 * each one.
 */
package unnamed;

public final class SkateSoundPlayer {
    public static final String[] skateShortSounds;
    public final VillageArena context;
    public SoundStream longSkateSound;
    public int playCount;
    public final LazyValue soundPlayers;
    public SoundStream turnSound;

    public SoundStream clapSound;

    static {
        String[] sounds = new String[5];
        for (int i = 0; i < 5; i++) {
            // Each name joins village/skate_short_ with a number from 1 to 5, one number for each
            // of the five slots.
            sounds[i] = StringConcat.appendInt(i + 1, "village/skate_short_");
        }
        skateShortSounds = sounds;
    }

    public SkateSoundPlayer(VillageArena arenaModel) {
        this.context = arenaModel;
        this.soundPlayers = new LazyValue(new DeferredAction5(this, 5));
    }

    public final void loadSounds() {
        // The three stream fields stay null until this runs, and each stream is reset right after
        // it is fetched.
        this.longSkateSound = ((KeyedItemRegistry) this.soundPlayers.getValue()).getOrCreateItem("village/skate_long.ogg");
        this.longSkateSound.reset();
        this.turnSound = ((KeyedItemRegistry) this.soundPlayers.getValue()).getOrCreateItem("village/skate_turn.ogg");
        this.turnSound.reset();
        this.clapSound = ((KeyedItemRegistry) this.soundPlayers.getValue()).getOrCreateItem("village/clapd_loud");
        this.clapSound.reset();
    }
}
