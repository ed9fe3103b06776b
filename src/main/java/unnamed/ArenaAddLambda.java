/*
 * A ScopeInitializer callback that adds an arena actor to the flock's landscape container and then
 * changes a chicken's behaviour. The branch is chosen by the index given at construction.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaAddLambda implements ScopeInitializer {
    public final int index;
    public final FlockManager owner;
    public final ArenaActor arena;
    public final ChickenBehavior actor;

    public ArenaAddLambda(FlockManager flockManager, ArenaActor arenaActor, ChickenBehavior chickenBehavior, int index) {
        this.index = index;
        this.owner = flockManager;
        this.arena = arenaActor;
        this.actor = chickenBehavior;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        UnitValue unitValue = UnitValue.INSTANCE;
        ChickenBehavior chickenBehavior = this.actor;
        ArenaActor spriteActor = this.arena;
        FlockManager flockManager = this.owner;
        ArenaActor it = (ArenaActor) obj;
        // With index 0, a chicken whose gait is not "run" gets a random idle time from
        // nextLongBounded(500L), but only when its idleTimeLeft is zero or less. The random value
        // is drawn even when it is not used. Any other index makes the chicken graze through
        // graze2(25).
        switch (index) {
            case 0:
                // getClass throws NullPointerException when the argument is null. The cast above
                // throws ClassCastException for anything that is not an ArenaActor.
                it.getClass();
                flockManager.landscape.getContainer2().addChild(spriteActor);
                boolean equalsNullSafe = Checks.equalsNullSafe(((ArenaActor) chickenBehavior.getActor()).getGaitName(), "run");
                if (!equalsNullSafe) {
                    long nextLongBounded = RandomGenerator.PROVIDER.nextLongBounded(500L);
                    if (chickenBehavior.idleTimeLeft <= 0) {
                        chickenBehavior.idleTimeLeft = nextLongBounded;
                        break;
                    }
                }
                break;
            default:
                it.getClass();
                flockManager.landscape.getContainer2().addChild(spriteActor);
                chickenBehavior.graze2(25);
                break;
        }
        return unitValue;
    }
}
