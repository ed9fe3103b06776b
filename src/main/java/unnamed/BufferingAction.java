package unnamed;

/**
 * The sample ring of FlingSpringController's velocity estimate (androidx.transition's
 * VelocityTracker1D, in this copy): the last 20 positions with their times, and the slot of the
 * newest one. The controller allocates the arrays, marks unwritten time slots with
 * Long.MIN_VALUE, writes each sample at (head + 1) % 20 and walks back from head to compute the
 * velocity.
 */
public final class BufferingAction {
    public long[] timestamps;
    public float[] values;
    public int head;
}
