package unnamed;

/**
 * The cat's wander steps, queued between its actions (CatWanderBehavior), as the dog's walk has
 * its ActionInvoker6:
 * 0 after a step of a route: a cancelled step drops the route, else the next think goes on to the
 * walk target; 2 once the second cat has loaded: the fight of the two cats starts, the cat's
 * script taking it as its AI (as the pair activities start); 3 once the UFO has loaded for an
 * abduction: the idle direction is reset, as the dog's abduction does; 4 before a play with the
 * grandma: the wander's route is dropped.
 */
public final class CatWanderAction implements ScopeInitializer {
    public final CatWanderBehavior behavior;
    public final int kind;

    public CatWanderAction(CatWanderBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        CatWanderBehavior behavior = this.behavior;
        switch (this.kind) {
            case 0:
                if (object instanceof Script && ((Script) object).cancelled) {
                    behavior.walkTarget = null;
                }
                break;
            case 2: {
                CatActor cat = (CatActor) behavior.getActor();
                behavior.setAiBehavior(new ModelHolder3(cat, behavior.requireCat2()));
                break;
            }
            case 3:
                ((CatActor) behavior.getActor()).setIdleDirection(-1);
                break;
            default:
                behavior.walkTarget = null;
                break;
        }
        return UnitValue.INSTANCE;
    }
}
