package unnamed;

import java.util.List;

/**
 * Run under the repository's lock on the first refresh: runs the refresh's init tasks once (each
 * a NoArgAction), then reads the value with the lock held.
 */
public final class RefreshBlock implements NoArgAction {
    public final DataRepository repository;
    public final MultiPanelController owner;
    public Object pending;

    public RefreshBlock(DataRepository repository, MultiPanelController owner, Object pending) {
        this.repository = repository;
        this.owner = owner;
        this.pending = pending;
    }

    @Override
    public final Object invoke() {
        List<?> tasks = (List<?>) owner.third;
        if (tasks != null) {
            for (Object task : tasks) {
                ((NoArgAction) task).invoke();
            }
            // The tasks run once; later refreshes are plain loads.
            owner.third = null;
        }
        return repository.load(true);
    }
}
