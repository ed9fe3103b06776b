/*
 * An obstacle built from a motion entry, copying its progress and its target's selected index. Its
 * script is a step task carrying a dispatcher tagged 18. When the actor changes, the entry is
 * reapplied to its target.
 */
package unnamed;

public final class FeatureObserver extends Obstacle {
    public final MotionEntry params;

    public FeatureObserver(DampedValue damped, MotionEntry params) {
        super();
        this.damped = damped;
        this.params = params;
        this.progress = params.progress;
        this.selectedIndex = params.target.selectedIndex;
    }

    @Override
    public Script createScript(Actor actor) {
        TaggedDispatcher dispatcher = new TaggedDispatcher(this, 18);
        ArenaStepTask task = new ArenaStepTask(1);
        task.payload = dispatcher;
        return task;
    }

    @Override
    public void onActorChanged(Actor actor) {
        MotionEntry p = this.params;
        // The reapply is skipped only when the entry is enabled and its curve is already this same
        // actor.
        if (p.curve == actor && p.enabled) return;
        p.target.applyParams(p);
    }
}
