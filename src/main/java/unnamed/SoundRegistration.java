package unnamed;

/**
 * Run on the sound pool's thread once a load has started: files the stream under its sound id in
 * the pool's streams.
 */
public final class SoundRegistration implements NoArgAction {
    public final SoundEffect2 owner;
    public final String path;
    public final SoundStream stream;
    public final int soundId;

    public SoundRegistration(SoundEffect2 owner, String path, SoundStream stream, int soundId) {
        this.owner = owner;
        this.path = path;
        this.stream = stream;
        this.soundId = soundId;
    }

    @Override
    public final Object invoke() {
        this.owner.streams.put(this.soundId, this.stream);
        return UnitValue.INSTANCE;
    }
}
