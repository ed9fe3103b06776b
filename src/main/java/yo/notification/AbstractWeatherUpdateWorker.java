/*
 * Runs a WorkManager job that passes a weather check to AuthorLandscapeState and reports
 * completion through a future it builds itself. startWork calls the subclass hook onBeforeWork
 * first, so a subclass can set request before the check runnable is built from this worker. A
 * FutureOwner and a WeakOwnerFuture point at each other, and the future gets a listener that runs
 * on the shared BackgroundExecutor. Subclasses supply onBeforeWork and onWorkFinished, and may
 * narrow isEnabled.
 */
package yo.notification;

import androidx.concurrent.futures.ResolvableFuture;

import unnamed.Checks;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.AuthorLandscapeState;
import unnamed.BackgroundExecutor;
import unnamed.BackupRunnable;
import unnamed.FutureOwner;
import unnamed.LandscapeController2;
import unnamed.MathUtils;
import unnamed.CompositeTask;
import unnamed.WeakOwnerFuture;
import unnamed.WeatherCheckRunnable;

public abstract class AbstractWeatherUpdateWorker extends ListenableWorker {

    public final String logTag;
    public CompositeTask updateTask;
    public LandscapeController2 request;
    public FutureOwner completer;

    public AbstractWeatherUpdateWorker(String logTag, Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.logTag = logTag;
    }

    @NonNull
    @Override
    public final ListenableFuture startWork() {
        onBeforeWork();
        // A missing "reason" input key is logged as "Unknown"; the value is used only for this log
        // line.
        Data inputData = getInputData();
        String reason = "Unknown";
        if (inputData.getString("reason") != null) {
            reason = inputData.getString("reason");
        }
        MpLoggerKt.p(logTag, "startWork: reason=" + reason);
        FutureOwner owner = new FutureOwner();
        // The owner holds the cancellation future and a back-reference to the future, so each side
        // can reach the other.
        owner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture future = new WeakOwnerFuture(owner);
        owner.future = future;
        owner.tag = MathUtils.class;
        try {
            AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
            // MathUtils.class stays the tag if runWhenFinished throws.
            owner.tag = AuthorLandscapeState.runWhenFinished(new WeatherCheckRunnable(this, owner));
        } catch (Exception throwable) {
            // A scheduling failure completes the returned future exceptionally instead of escaping
            // startWork.
            future.setException(throwable);
        }
        final BackupRunnable runnable = new BackupRunnable(0, this, future);
        BackgroundExecutor executor = BackgroundExecutor.instance;
        if (executor == null) {
            // BackgroundExecutor.instance must be set up before any worker starts; without it the
            // error is raised and no future is returned.
            Checks.throwError("NOT initialized");
            return null;
        } else {
            future.addListener(runnable, executor);
            return (ListenableFuture)future;
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract void onBeforeWork();

    public abstract void onWorkFinished(@NonNull WeakOwnerFuture finished);
}
