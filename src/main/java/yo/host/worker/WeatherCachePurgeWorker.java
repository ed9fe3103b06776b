/*
 * WorkManager worker whose startWork queues a DispatchRunnable (kind 14) through runWhenFinished
 * and returns a WeakOwnerFuture bound to a fresh FutureOwner. A DeferredRunnable of kind 1 is
 * added as a listener on ExecutorHolder's executor, so it runs once the future completes, whether
 * by success or by the exception caught around scheduling. startWork requires that executor to be
 * initialized, or it throws.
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
import unnamed.DebugFlags3;
import unnamed.DeferredRunnable;
import unnamed.DispatchRunnable;
import unnamed.ExecutorHolder;
import unnamed.FutureOwner;
import unnamed.MathUtils;
import unnamed.WeakOwnerFuture;
import unnamed.WeatherCachePurgeTask;

public class WeatherCachePurgeWorker extends ListenableWorker {
    public FutureOwner completer;
    public WeatherCachePurgeTask cachePurger;

    public WeatherCachePurgeWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        DebugLog.info("WeatherCachePurgeWorker", "startWork");
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        // The tag is MathUtils.class until runWhenFinished returns, and this worker afterwards.
        futureOwner.tag = MathUtils.class;
        try {
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            AuthorLandscapeState.runWhenFinished(new DispatchRunnable(14, this, futureOwner));
            futureOwner.tag = this;
        } catch (Exception e) {
            // The exception becomes the future's failure, and the listener is still registered
            // below.
            weakOwnerFuture.setException(e);
        }
        DeferredRunnable deferredRunnable = new DeferredRunnable(1, this, weakOwnerFuture);
        Executor executor = ExecutorHolder.executor;
        // Without the shared executor, Checks.throwError is called instead of returning the
        // future.
        if (executor != null) {
            weakOwnerFuture.addListener(deferredRunnable, executor);
            return weakOwnerFuture;
        }
        Checks.throwError("NOT initialized");
        return null;
    }
}
