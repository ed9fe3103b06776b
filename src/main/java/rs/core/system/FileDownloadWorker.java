/*
 * Connects a WorkManager job to app callbacks, keyed by its "url" input. startWork logs that url
 * and returns a future built from a MultiCallback for this worker. onStopped logs the same url and
 * posts a TaskRunner for this worker to the Handler held by AppContextHolder, so stop handling
 * runs on that handler's thread rather than inline.
 */
package rs.core.system;

import android.content.Context;
import android.os.Handler;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.AppContextHolder;
import unnamed.CollectionUtils2;
import unnamed.FileDownloadTask3;
import unnamed.MathUtils;
import unnamed.MultiCallback;
import unnamed.TaskRunner;

public final class FileDownloadWorker extends ListenableWorker {
    public FileDownloadTask3 downloadTask;

    public FileDownloadWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override // androidx.work.ListenableWorker
    public final void onStopped() {
        MathUtils.logConcat("FileDownloadWorker.onStopped(), future, url=", getInputData().getString("url"));
        ((Handler) AppContextHolder.handler.getValue()).post(new TaskRunner(this, 15));
    }

    @Override // androidx.work.ListenableWorker
    public final ListenableFuture startWork() {
        MpLoggerKt.p("FileDownloadWorker.startWork(), url=" + getInputData().getString("url"));
        // WorkManager waits on this returned future for the job's result.
        return CollectionUtils2.getFuture(new MultiCallback(this, 7));
    }
}
