package unnamed;

/**
 * VillageArena's start of the cow at launch (kind 2): once the cow is loaded it takes up its
 * wander behaviour.
 */
public final class CowLambda implements ScopeInitializer {
    public final CowActor cow;
    public final int kind;

    public CowLambda(CowActor cow, int kind) {
        this.cow = cow;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CowActor cow = this.cow;
        if (!cow.isDisposed() && cow.getScript() == null) {
            cow.runScript(new CowWanderBehavior(), null);
        }
        return UnitValue.INSTANCE;
    }
}
