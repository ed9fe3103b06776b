package unnamed;

/**
 * VillageArena's launch callbacks, by kind: 13 starts the cat's wander behaviour once the cat is
 * loaded; 15 is the finish of the chickens' launch group, which sets the flock's timer going with
 * its "hide" turn, the way the flock's show turn is set going when the chickens stay in.
 */
public final class ActorLambda implements ScopeInitializer {
    public final Object target;
    public final int kind;

    public ActorLambda(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 13: {
                CatActor cat = (CatActor) this.target;
                if (!cat.isDisposed() && cat.getScript() == null) {
                    cat.runScript(new CatWanderBehavior(null), null);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                FlockManager flock = (FlockManager) this.target;
                if (flock.disposed) {
                    return UnitValue.INSTANCE;
                }
                RsTimer timer = flock.timer;
                timer.tag = "hide";
                Signal onFinish = timer.onTick;
                onFinish.clear();
                onFinish.once(new EventDispatcher2(flock, 2));
                timer.start();
                return UnitValue.INSTANCE;
            }
        }
    }
}
