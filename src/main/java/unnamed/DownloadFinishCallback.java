package unnamed;

import androidx.work.ListenableWorker;

import rs.core.system.FileDownloadWorker;

/**
 * Completes the FileDownloadWorker's future when its download task finishes: success when the
 * task finished without an error, failure otherwise.
 */
public final class DownloadFinishCallback implements FinishListener {
    public final FileDownloadWorker worker;
    public final FutureOwner completer;

    public DownloadFinishCallback(FileDownloadWorker worker, FutureOwner completer) {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void onFinish(PendingResponse event) {
        FileDownloadTask3 task = this.worker.downloadTask;
        if (task != null && task.getError() == null) {
            this.completer.set(ListenableWorker.Result.success());
        } else {
            this.completer.set(ListenableWorker.Result.failure());
        }
    }
}
