package unnamed;

/**
 * FileDownloadTask3's listeners on its master download (added in doStart, removed in doFinish):
 * kind 0 on the master's onErrorSignal passes the master's error event on as this task's own
 * (retranslateOnError, as doStart does for a master that has already failed); kind 1 on the
 * master's onFinishSignal takes the master's outcome (FileDownloadTask3.onMasterTaskFinish).
 */
public final class MasterTaskListener implements OnErrorListener {
    public final FileDownloadTask3 task;
    public final int kind;

    public MasterTaskListener(FileDownloadTask3 task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onEvent(Object event) {
        if (this.kind == 0) {
            this.task.retranslateOnError((PendingResponse) event);
            return;
        }
        FileDownloadTask3.onMasterTaskFinish(this.task, (PendingResponse) event);
    }
}
