package unnamed;

/**
 * Helpers of the animation copy (Compose's animation core): updateState copies a running
 * animation scope's frame state into an animation state holder, as Compose's
 * AnimationScope.updateState(AnimationState) does.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * Copies the scope's value, velocity, frame times and running flag into the state. The
     * scope's pendingCount is its last frame time and lastSignal its finish time (the order of
     * SubscriptionEntry's constructor, where both start as the animation's start values).
     */
    /** Adds a scene's prop to the arena (ArenaOwner.addSpineActor): the umbrella of the grandpa's walk. */
    public static yo.lib.mp.gl.landscape.arena.ArenaActor play(ArenaOwner owner, String name, String animation, float scale) {
        return ArenaOwner.addSpineActor(owner, name, animation, scale);
    }

    public static void updateState(SubscriptionEntry scope, AnimationStateHolder state) {
        state.valueState.setValue(scope.valueState.getValue());
        Measurer source = scope.queue;
        Measurer target = (Measurer) (Object) state.velocityVector;
        int size = source.getSize();
        for (int i = 0; i < size; i++) {
            target.setValue(source.getValue(i), i);
        }
        state.finishedTimeNanos = scope.lastSignal;
        state.lastFrameTimeNanos = scope.pendingCount;
        state.isRunning = (Boolean) scope.activeState.getValue();
    }
}
