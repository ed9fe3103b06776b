package unnamed;

/**
 * Listens to a SoundEffect's track finishing its load: the volumes computed before the load reach
 * the player, and playback starts if it was requested meanwhile.
 */
public final class SoundEffectLoadListener implements EventHandler5 {
    public final SoundEffect owner;
    public final int kind;

    public SoundEffectLoadListener(SoundEffect owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        this.owner.applyVolume();
        this.owner.updatePlayback();
    }
}
