package unnamed;

import kotlinx.coroutines.JobSupport;

/**
 * Where a job's state sits inside the job (JobSupportBase, on kotlinx's JobSupport): the offset of
 * JobSupport's volatile state field, which AbstractJob swaps by compare-and-swap when it removes
 * itself as the job's single state.
 */
public final class JobStateHolder {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = Unsafe2.UNSAFE.objectFieldOffset(JobSupport.class.getDeclaredField("_state$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private JobStateHolder() {
    }
}
