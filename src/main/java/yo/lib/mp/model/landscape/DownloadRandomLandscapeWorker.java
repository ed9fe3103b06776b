/*
 * A WorkManager worker that loads a random landscape manifest through
 * DownloadRandomLandscapeManifestTask, then enqueues one FileDownloadWorker request per download
 * pair. startWork creates a FutureOwner and a WeakOwnerFuture, and startDownload starts the task.
 * The task's finish callback resolves the future: cancelled, then retry on error, else enqueue the
 * downloads and succeed. compositeTask is shared between these callbacks and onStopped, which
 * posts the cancellation to the main engine thread.
 */
package yo.lib.mp.model.landscape;

import androidx.concurrent.futures.ResolvableFuture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.core.system.FileDownloadWorker;

import unnamed.DeviceQuirks;
import unnamed.CrashReporter;
import unnamed.ThrowHelpers;
import unnamed.NumberFormats;
import unnamed.NamedValue;
import unnamed.MathUtils;
import unnamed.Registry;
import unnamed.UnitValue;
import unnamed.CrashlyticsReporter;
import unnamed.FutureOwner;
import unnamed.AppContextHolder;
import unnamed.EngineLocator;
import unnamed.WeakOwnerFuture;

public final class DownloadRandomLandscapeWorker extends ListenableWorker {

    public static final Companion Companion = new Companion(null);
    /**
     * Null until startWork runs, which is why cancelCompositeTask checks for null.
     */
    DownloadRandomLandscapeManifestTask compositeTask;

    public DownloadRandomLandscapeWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static UnitValue stopCompositeTask(DownloadRandomLandscapeWorker downloadRandomLandscapeWorker) {
        return cancelCompositeTask(downloadRandomLandscapeWorker);
    }

    /**
     * pair.key becomes the "url" input and the absolute path of pair.source's directory becomes
     * "dirPath". Each request needs a connected network.
     */
    private final OneTimeWorkRequest createFileDownloadRequest(NamedValue pair) {
        String str = pair.key;
        File directory = pair.source.getDirectory();
        androidx.work.Data data = new androidx.work.Data.Builder().putString("url", str).putString("dirPath", directory.getAbsolutePath()).build();
        Constraints build = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
        OneTimeWorkRequest.Builder configuredBuilder = builder.setConstraints(build).setInputData(data);
        BackoffPolicy backoffPolicy = BackoffPolicy.LINEAR;
        TimeUnit timeUnit = TimeUnit.HOURS;
        configuredBuilder.setBackoffCriteria(backoffPolicy, 1L, timeUnit);
        // These calls all act on one builder, so the last backoff set wins: 1 hour linear
        // normally, 10 seconds when getRd() is true.
        builder.setBackoffCriteria(backoffPolicy, 1L, timeUnit);

        if (MpLogger.INSTANCE.getRd()) {
            builder.setBackoffCriteria(backoffPolicy, 10L, TimeUnit.SECONDS);
        }
        OneTimeWorkRequest request = builder.build();
        return request;
    }

    /**
     * Runs only after the manifest task succeeds. The task must have set both landscapeShortId and
     * downloadPairs; if either is missing, an illegal-state error is raised.
     */
    final void onManifestLoadDone() {
        String landscapeShortId = compositeTask.getLandscapeShortId();
        if (landscapeShortId == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        List<NamedValue> downloadPairs = compositeTask.getDownloadPairs();
        if (downloadPairs == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        ArrayList<OneTimeWorkRequest> requests = new ArrayList<>();
        for (NamedValue pair : downloadPairs) {
            requests.add(createFileDownloadRequest(pair));
        }
        Context context = AppContextHolder.getContext();
        // When workEnabled is false, no downloads are queued, yet the log line still runs and the
        // caller still reports success.
        if (DeviceQuirks.workEnabled) {
            WorkManager.getInstance(context).beginWith(requests).enqueue();
        }
        MpLoggerKt.p("enqueue landscape file downloads, landscapeId=" + landscapeShortId + ", requests.size="
                + requests.size());
    }

    /**
     * Cancels only a task that is still running. It returns UnitValue so it can serve as the
     * posted lambda's result.
     */
    private static final UnitValue cancelCompositeTask(DownloadRandomLandscapeWorker this$0) {
        if ((this$0.compositeTask != null) && this$0.compositeTask.isRunning()) {
            this$0.compositeTask.cancel();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns a label that startWork stores as the completer's tag.
     */
    private static final Object startDownload(DownloadRandomLandscapeWorker this$0, FutureOwner completer) {
        MpLoggerKt.p("random-landscape DownloadRandomLandscapeWorker.startWork()");
        this$0.compositeTask = new DownloadRandomLandscapeManifestTask();
        // The callback is attached before start(), so a task that finishes at once still resolves
        // the future.
        this$0.compositeTask.onFinishCallback = (pendingResponse) -> {
            if (!this$0.compositeTask.isSuccess()) {
                RsError error = this$0.compositeTask.getError();
                MpLoggerKt.p("random-landscape error=" + error + ", cancelled=" + this$0.compositeTask.isCancelled());
            }
            // Cancellation is checked before the error, so a cancelled task is never retried. An
            // error maps to retry, which uses the request's backoff.
            if (this$0.compositeTask.isCancelled()) {
                completer.setCancelled();
            } else if (this$0.compositeTask.getError() != null) {
                completer.set(Result.retry());
            } else {
                this$0.onManifestLoadDone();
                completer.set(Result.success());
            }
        };
        try {
            this$0.compositeTask.start();
        } catch (Exception e) {
            CrashlyticsReporter callback = Registry.sharedInstance;
            CrashlyticsReporter.logException(e);
            completer.set(Result.failure());
        }
        return "Random landscape download";
    }

    @Override
    public void onStopped() {
        int system = NumberFormats.ZERO;
        // The cancellation is posted to the main engine thread, where compositeTask is created and
        // its callbacks run.
        EngineLocator.main().post(() -> stopCompositeTask(this));
    }

    @Override
    public ListenableFuture<Result> startWork() {
        // The completer and future refer to each other; startDownload resolves the returned future
        // through the completer. If startDownload throws, the future completes with that
        // exception.
        FutureOwner completer = new FutureOwner();
        completer.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture future = new WeakOwnerFuture(completer);
        completer.future = future;
        completer.tag = MathUtils.class;
        try {
            Object result = startDownload(this, completer);
            if (result != null) {
                completer.tag = result;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * The request carries empty input data, needs a connected network and backs off linearly
         * for 1 hour. AndroidRandomLandscapeController adds the initial delay and may shorten the
         * backoff.
         */
        public final OneTimeWorkRequest.Builder createRequestBuilder() {
            androidx.work.Data dataBuilder = new androidx.work.Data.Builder().build();
            androidx.work.Data dataBuilder2 = dataBuilder;
            Constraints build = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadRandomLandscapeWorker.class);
            builder.setConstraints(build).setInputData(dataBuilder2).setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.HOURS);
            return builder;
        }
    }
}
