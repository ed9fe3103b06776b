/*
 * WorkManager worker that exposes its FutureOwner through completer so that a task scheduled with
 * runWhenFinished (Cache kind 8) can complete the returned future. The owner is stored before the
 * task is queued, and the value runWhenFinished returns becomes the owner's tag. An exception
 * during scheduling completes the future exceptionally instead of propagating. Stopping posts a
 * ContinuationDispatcher of kind 12 to the main engine.
 */
package yo.host.worker;

import androidx.concurrent.futures.ResolvableFuture;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.Cache;
import unnamed.ContinuationDispatcher;
import unnamed.EngineLocator;
import unnamed.FutureOwner;
import unnamed.LocationInfoLoadTask;
import unnamed.MathUtils;
import unnamed.NumberFormats;
import unnamed.WeakOwnerFuture;

public final class DownloadLocationInfoWorker extends ListenableWorker {
    public LocationInfoLoadTask locationInfoLoader;
    public FutureOwner completer;
    public final WorkerParameters params;

    public DownloadLocationInfoWorker(Context context, WorkerParameters params) {
        super(context, params);
        // getClass() calls reject a null context or null parameters with NullPointerException.
        context.getClass();
        params.getClass();
        this.params = params;
    }

    @Override
    public final void onStopped() {
        MpLoggerKt.p("DownloadLocationInfoWorker.onStopped()");
        // The stop work is deferred to the main engine through post rather than run on the calling
        // thread.
        EngineLocator.main().post(
                new ContinuationDispatcher(this, 12));
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        futureOwner.tag = MathUtils.class;
        try {
            String str = "DownloadLocationInfoWorker.startWork()";
            MpLoggerKt.p(str);
            // Assigned before scheduling, so the queued Cache task sees a non-null completer.
            this.completer = futureOwner;
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            // The MathUtils.class placeholder tag is overwritten with runWhenFinished's return
            // value.
            futureOwner.tag = AuthorLandscapeState.runWhenFinished(new Cache(this, 8));
            return weakOwnerFuture;
        } catch (Exception e) {
            // Failures while starting become an exceptional result of the same future.
            weakOwnerFuture.setException(e);
            return weakOwnerFuture;
        }
    }
}
