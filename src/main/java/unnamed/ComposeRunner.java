package unnamed;

/**
 * A composition run's state that a nested run swaps out and puts back: the change recorder, the
 * slot cursor being read, and the per-group counts and states.
 */
public abstract class ComposeRunner {
    public ChangeRecorder changeRecorder;
    public SlotCursor slotCursor;
    public int[] groupCounts;
    public GroupStateMap groupStates;

    public abstract void runComposition(Object first, Object second);
}
