/*
 * WorkManager worker that hands its FutureOwner to other code through completer and lets a task
 * queued via runWhenFinished (Cache kind 7) settle the future. startWork stores the owner before
 * scheduling and keeps whatever runWhenFinished returns as the owner's tag. No listener is
 * attached, and a scheduling exception fails the returned future. onStopped posts a
 * ContinuationDispatcher (kind 11) to the main engine instead of acting on the caller's thread.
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
import unnamed.CompositeTask;
import unnamed.MathUtils;
import unnamed.NumberFormats;
import unnamed.WeakOwnerFuture;

public final class DownloadGeoLocationInfoWorker extends ListenableWorker {
    /** The running load group (Cache kind 7: the location info load task in a CompositeTask). */
    public CompositeTask geoInfoLoader;
    public FutureOwner completer;
    /**
     * Kept from the constructor so the work's input parameters stay reachable after construction.
     */
    public final WorkerParameters params;

    public DownloadGeoLocationInfoWorker(Context context, WorkerParameters params) {
        super(context, params);
        // Both arguments are null-checked through getClass(), which throws NullPointerException on
        // null.
        context.getClass();
        params.getClass();
        this.params = params;
    }

    @Override
    public final void onStopped() {
        MpLoggerKt.p("DownloadGeoLocationInfoWorker.onStopped()");
        // The stop handling runs later on the main engine through post, not inside onStopped
        // itself.
        EngineLocator.main().post(new ContinuationDispatcher(this, 11));
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        futureOwner.tag = MathUtils.class;
        try {
            String str = "DownloadGeoLocationInfoWorker.startWork()";
            MpLoggerKt.p(str);
            // Set before scheduling, so the queued task can already reach the owner through
            // completer when it runs.
            this.completer = futureOwner;
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            // The owner's tag holds whatever runWhenFinished returns, replacing the
            // MathUtils.class placeholder.
            futureOwner.tag = AuthorLandscapeState.runWhenFinished(new Cache(this, 7));
            return weakOwnerFuture;
        } catch (Exception e) {
            // A throw from logging or scheduling fails the future, and the future is still
            // returned.
            weakOwnerFuture.setException(e);
            return weakOwnerFuture;
        }
    }
}
