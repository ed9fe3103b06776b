package unnamed;

/**
 * A slot of a shared flow's collector pool (kotlinx AbstractSharedFlowSlot): tryAllocate takes it
 * for a new collector, free gives it back and returns the waiters to resume.
 */
public abstract class Slot {
    public abstract boolean tryAllocate(SlotPool pool);

    public abstract Continuation2[] free(SlotPool pool);
}
