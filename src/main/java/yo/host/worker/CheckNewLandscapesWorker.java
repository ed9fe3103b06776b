/*
 * WorkManager worker whose startWork returns a WeakOwnerFuture paired with a FutureOwner and
 * queues a DispatchRunnable (kind 2) through AuthorLandscapeState.runWhenFinished. If queuing
 * throws, the exception fails the future, which is still returned. In both cases a
 * CompletionRunnable is added as the future's listener on the shared ExecutorHolder executor. That
 * executor must be set before startWork runs, or the call throws instead of returning.
 */
package yo.host.worker;

import unnamed.DebugLog;
import androidx.concurrent.futures.ResolvableFuture;

import unnamed.Checks;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import unnamed.AuthorLandscapeState;
import unnamed.Assert;
import unnamed.CompletionRunnable;
import unnamed.DebugFlags3;
import unnamed.DispatchRunnable;
import unnamed.ExecutorHolder;
import unnamed.FutureOwner;
import unnamed.MathUtils;
import unnamed.WeakOwnerFuture;

public class CheckNewLandscapesWorker extends ListenableWorker {
    public FutureOwner completer;

    public CheckNewLandscapesWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        DebugLog.info("CheckNewLandscapesWorker", "startWork");
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        // The tag starts as MathUtils.class and becomes this worker only if runWhenFinished
        // returns normally.
        futureOwner.tag = MathUtils.class;
        try {
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            AuthorLandscapeState.runWhenFinished(new DispatchRunnable(2, this, futureOwner));
            futureOwner.tag = this;
        } catch (Exception e) {
            // On failure the future completes exceptionally, but the code below still attaches the
            // completion listener and returns the future.
            weakOwnerFuture.setException(e);
        }
        CompletionRunnable completionRunnable = new CompletionRunnable(this, weakOwnerFuture, 0);
        Executor executor = ExecutorHolder.executor;
        // With no shared executor, no listener is attached and Checks.throwError is called.
        if (executor != null) {
            weakOwnerFuture.addListener(completionRunnable, executor);
            return weakOwnerFuture;
        }
        Checks.throwError("NOT initialized");
        return null;
    }
}
