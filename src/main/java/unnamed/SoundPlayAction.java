package unnamed;

/**
 * A script sound played after a delay (PlaySoundTask posts it on the main scheduler): when it
 * runs, the actor's sound helper plays the named sound at the given volume, as PlaySoundTask does
 * at once when there is no delay. Nothing is played once the actor is disposed (as SwitchTask2's
 * delayed village sound, kind 22). kind is a lambda case number; only 1 is used.
 */
public final class SoundPlayAction implements NoArgAction {
    public final SpritePlacer helper;
    public final String sound;
    public final float volume;
    public final int kind;

    public SoundPlayAction(SpritePlacer helper, String sound, float volume, int kind) {
        this.helper = helper;
        this.sound = sound;
        this.volume = volume;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (!this.helper.arena.isDisposed()) {
            this.helper.loadSprite(this.sound, this.volume);
        }
        return UnitValue.INSTANCE;
    }
}
