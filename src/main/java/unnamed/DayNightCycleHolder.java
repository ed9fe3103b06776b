package unnamed;

/**
 * The village house's own cycle part (VillageArena.dayNightCycle, a child of the arena beside the
 * house): it runs while the arena is attached, is restarted when the arena comes back after a long
 * absence (onFrameAttached), tells the walk home whether the house is ready to be entered
 * (TaskBehavior kind 4 waits on state.isReady) and gives the spot by the house where grandma peeks
 * out (DoorTrackHandler's peek).
 */
public final class DayNightCycleHolder extends BaseScene {
    public boolean running;
    public final State state = new State();

    public DayNightCycleHolder() {
        super(null, 3);
    }

    @Override
    public void onAttachShallow() {
        super.onAttachShallow();
        this.running = true;
        this.state.ready = true;
    }

    @Override
    public void onDetachHook() {
        this.running = false;
        this.state.ready = false;
        super.onDetachHook();
    }

    /** Starts the cycle over: the house is ready again. */
    public final void restart() {
        this.running = true;
        this.state.ready = true;
    }

    /**
     * The x by the house where grandma peeks out: 95 left of the door (navigation node 2), the
     * x of the house's roof edge that the cat's roof scene stands at (RoofFallScene.getRoofX).
     */
    public final float getPeekX() {
        VillageArena arena = (VillageArena) this.parent;
        return arena.navigation.getGraph().getNode(2).position.values[0] - 95.0F;
    }

    /** Whether the house is ready to be entered. */
    public static final class State {
        public boolean ready;

        public final boolean isReady() {
            return this.ready;
        }
    }
}
