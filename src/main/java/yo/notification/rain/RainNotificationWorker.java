/*
 * Runs the rain notification check as a WorkManager job. It takes the shared
 * RainNotificationController when constructed and logs the start. It returns the future that
 * CollectionUtils2.toFuture builds from a DispatchRunnable made with this worker.
 */
package yo.notification.rain;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.AnalyticsAsserts;
import unnamed.AppUtilsKt;
import unnamed.AuthorLandscapeState;
import unnamed.CollectionUtils2;
import unnamed.DispatchRunnable;
import unnamed.RainNotificationController;

public final class RainNotificationWorker extends ListenableWorker {
    public final RainNotificationController controller;

    public RainNotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        // AuthorLandscapeState must have its rain controller set before WorkManager constructs
        // this worker; otherwise construction throws.
        RainNotificationController rainNotificationController = AuthorLandscapeState.rainNotificationController;
        if (rainNotificationController == null) {
            AppUtilsKt.throwUninitialized("rainNotificationController");
            throw null;
        }
        this.controller = rainNotificationController;
    }

    @NonNull
    @Override
    public final ListenableFuture startWork() {
        MpLoggerKt.p("RainCheckWorker", "startWork");
        // The toast appears only when AnalyticsAsserts.debugLogged is true.
        if (AnalyticsAsserts.debugLogged) {
            Toast.makeText(this.getApplicationContext(), "Rain check ...", Toast.LENGTH_LONG).show();
        }
        return CollectionUtils2.toFuture(new DispatchRunnable(11, this, this));
    }
}
