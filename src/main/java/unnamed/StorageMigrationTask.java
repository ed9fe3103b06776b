package unnamed;

import rs.core.MpLoggerKt;

/**
 * The migration of the user's authored landscapes into the storage folder that the storage guide
 * had the user grant (started once the permission wizard answers OK). How the landscapes were
 * moved is not in the tree, so the task logs its start and finishes.
 */
public final class StorageMigrationTask extends Task4 {

    @Override
    public final void doStart() {
        MpLoggerKt.print("StorageMigrationTask.doStart()");
        done();
    }
}
