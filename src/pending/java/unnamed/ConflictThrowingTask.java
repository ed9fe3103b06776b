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
        throw new SnapshotApplyConflictException();
    }
}
