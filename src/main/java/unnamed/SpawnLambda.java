package unnamed;

/**
 * The lazily made value of a timed spawner, by kind (the village arena builds kind 14 for its
 * dragonfly spawner and never stores the lazy, so nothing reads it): the spawner itself.
 */
public final class SpawnLambda implements NoArgAction {
    public final TimedSpawnActor spawn;
    public final int kind;

    public SpawnLambda(TimedSpawnActor spawn, int kind) {
        this.spawn = spawn;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.spawn;
    }
}
