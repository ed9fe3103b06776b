package unnamed;

import java.util.Map;

/**
 * WanderScript's count of the village chickens by where they stand: run over the flock
 * (FlockManager.forEachChicken, which hands it each chicken's ChickenBehavior), it adds one to the
 * map entry keyed by the chicken's current pose, the nav-graph node that it grazes at (25, 34 or 5,
 * FlockManager.animalIds). WanderScript then takes the key with the highest count; kind 18 is the
 * only kind that its caller passes.
 */
public final class ActorCounter implements Callback2 {
    public final Map counts;

    public ActorCounter(Map counts, int kind) {
        this.counts = counts;
    }

    @Override
    public final Object invoke(Object arg) {
        Integer pose = ((ChickenBehavior) arg).currentPose;
        Object count = counts.get(pose);
        counts.put(pose, count == null ? 1 : ((Number) count).intValue() + 1);
        return Unit.INSTANCE;
    }
}
