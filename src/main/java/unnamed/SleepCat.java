package unnamed;

/**
 * One of the animals that a SleepScheduleCat keeps while its schedule says "wake", of kind 0, 1
 * or 2 (the scene draws 2 at 20%, 1 and 0 at 40% each). When it attaches it takes its target, the
 * group of its scene that it is drawn into; without one the scene drops it again. Active marks a
 * cat put in place when the scene wakes, as against one that arrives later (the top-up timer, the
 * "q" debug path).
 */
public final class SleepCat extends BaseScene {
    public final int kind;
    public GroupActor target;
    public boolean active;

    public SleepCat(int kind) {
        super(null, 3);
        this.kind = kind;
    }

    @Override
    public final void onAttachShallow() {
        BaseScene scene = this.parent;
        this.target = scene != null ? scene.getContainer2() : null;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
