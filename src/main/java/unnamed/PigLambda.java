package unnamed;

/**
 * VillageArena's start of the pig at launch (kind 0): once the pig is loaded it takes up its idle
 * script, as the pig does after every finished script.
 */
public final class PigLambda implements ScopeInitializer {
    public final ActorModel pig;
    public final int kind;

    public PigLambda(ActorModel pig, int kind) {
        this.pig = pig;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ActorModel pig = this.pig;
        if (!pig.isDisposed() && pig.getScript() == null) {
            pig.runScript(new IdleScript(), null);
        }
        return UnitValue.INSTANCE;
    }
}
