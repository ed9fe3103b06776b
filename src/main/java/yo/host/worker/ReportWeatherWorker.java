/*
 * WorkManager worker that queues a ReportWeatherTask via runWhenFinished and returns a
 * WeakOwnerFuture that is completed through its FutureOwner. The owner is stored in completer
 * before the try block, so it is set even if scheduling fails. A BackupRunnable listens on the
 * future through ExecutorHolder's executor. If that executor is null, startWork throws instead of
 * returning. Unlike the download workers, the constructor does not keep the WorkerParameters.
 */
package yo.host.worker;

import androidx.concurrent.futures.ResolvableFuture;

import unnamed.Checks;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import java.util.concurrent.Executor;

import unnamed.AuthorLandscapeState;
import unnamed.BackupRunnable;
import unnamed.Assert;
import unnamed.ExecutorHolder;
import unnamed.FutureOwner;
import unnamed.MathUtils;
import unnamed.MultiTaskDispatcher;
import unnamed.ReportWeatherTask;
import unnamed.WeakOwnerFuture;

public final class ReportWeatherWorker extends ListenableWorker {
    public MultiTaskDispatcher weatherReporter;
    public FutureOwner completer;

    public ReportWeatherWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Null-checks both arguments through getClass(). The parameters are only passed to the
        // superclass.
        context.getClass();
        params.getClass();
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        MpLoggerKt.p("ReportWeatherWorker", "startWork:");
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        futureOwner.tag = MathUtils.class;
        // The send's answer completes the work through this owner (MultiActionFunction kind 22).
        this.completer = futureOwner;
        try {
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            // The value returned by runWhenFinished replaces the MathUtils.class tag.
            futureOwner.tag = AuthorLandscapeState.runWhenFinished(new ReportWeatherTask(this, futureOwner));
        } catch (Exception e) {
            // A scheduling exception fails the future, and the BackupRunnable is still attached
            // below.
            weakOwnerFuture.setException(e);
        }
        BackupRunnable backupRunnable = new BackupRunnable(weakOwnerFuture, this);
        Executor executor = ExecutorHolder.executor;
        // The listener needs the shared executor, and a null executor leads to Checks.throwError.
        if (executor != null) {
            weakOwnerFuture.addListener(backupRunnable, executor);
            return weakOwnerFuture;
        }
        Checks.throwError("NOT initialized");
        return null;
    }
}
