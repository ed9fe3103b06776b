/*
 * On every event, passes the master task's units and total units to progressTarget.progress; a
 * null master task calls throwIllegalState instead.
 */
package unnamed;

public final class MasterTaskProgressListener implements EventHandler5 {
    public final FileDownloadTask3 progressTarget;

    public MasterTaskProgressListener(FileDownloadTask3 progressTarget) {
        this.progressTarget = progressTarget;
    }

    @Override
    public void onEvent(Object e) {
        Task4 task = progressTarget.getMasterTask();
        if (task != null) {
            progressTarget.progress(task.getUnits(), task.getTotalUnits());
        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
