package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyConflictException;

/**
 * Releases the snapshot before throwing, so its release happens even though applying fails every
 * time.
 */
public final class ConflictThrowingTask extends ResultUtils {
    public final StateSnapshot snapshot;

    public ConflictThrowingTask(StateSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void check() {
        this.snapshot.dispose();
        // The tree's snapshot is not the library's Snapshot type, so the exception names none.
        throw sneakyThrow(new SnapshotApplyConflictException(null));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
