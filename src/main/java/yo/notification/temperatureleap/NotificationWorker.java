/*
 * Runs the temperature-leap notification job with the same future wiring as
 * AbstractWeatherUpdateWorker.startWork, but without its hooks or input logging. It builds a
 * FutureOwner and WeakOwnerFuture pair and passes a TemperatureLeapCheckTask made from this worker
 * and the owner to AuthorLandscapeState.runWhenFinished. It then registers a listener on the
 * shared BackgroundExecutor and returns the future.
 */
package yo.notification.temperatureleap;

import androidx.concurrent.futures.ResolvableFuture;

import unnamed.Checks;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.BackgroundExecutor;
import unnamed.EmojiInitRunnable;
import unnamed.FutureOwner;
import unnamed.MathUtils;
import unnamed.TemperatureLeapCheckTask;
import unnamed.WeakOwnerFuture;

public final class NotificationWorker extends ListenableWorker {
    public FutureOwner completer;

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableFuture startWork() {
        MpLoggerKt.p("temperatureleap.NotificationWorker", "startWork");
        FutureOwner owner = new FutureOwner();
        owner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture future = new WeakOwnerFuture(owner);
        owner.future = future;
        // MathUtils.class is the tag until runWhenFinished returns, and it remains the tag if that
        // call throws.
        owner.tag = MathUtils.class;
        try {
            AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
            owner.tag = AuthorLandscapeState.runWhenFinished(
                    new TemperatureLeapCheckTask(this, owner)
            );
        } catch (Exception throwable) {
            // A failure here completes the returned future exceptionally instead of escaping
            // startWork.
            future.setException(throwable);
        }
        // This listener is built without any reference to the worker or the future.
        final EmojiInitRunnable runnable = new EmojiInitRunnable(1);
        BackgroundExecutor executor = BackgroundExecutor.instance;
        if (executor == null) {
            // The shared executor must be initialized before this job starts; otherwise no future
            // is returned.
            Checks.throwError("NOT initialized");
            return null;
        } else {
            future.addListener(runnable, executor);
            return (ListenableFuture)future;
        }
    }
}
