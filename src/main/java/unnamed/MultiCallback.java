/*
 * Acts as one adapter for many callback interfaces from Android, Play services tasks, Firebase and
 * Material components: each instance pairs an integer kind with one target object. Interface
 * methods that serve more than one use switch on kind to decide how to cast target and what to do;
 * methods with no switch cast target to the single type they expect. An instance handed to an
 * interface with a target of the wrong type fails with a ClassCastException when the callback
 * fires, not at construction. Results leave only through the interface's return value or through
 * calls on the target, such as finishing a task, completing a deferred or dispatching an error.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import android.view.MenuItem;
import android.view.View;

import androidx.work.Data;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.search.SearchBar;
import com.google.firebase.appdistribution.FirebaseAppDistributionException;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.core.system.FileDownloadWorker;

public final class MultiCallback implements SuccessContinuation, Deferred.DeferredHandler, Continuation,
        Transformer, AnimationFactory, ConfigResultListener, OnSuccessListener, OnFailureListener, OnCompleteListener,
        ViewCallback, androidx.core.view.OnApplyWindowInsetsListener, CanvasCompat.CanvasOperation, PendingIntentFactory2, AccessibilityViewCommand, androidx.core.view.accessibility.AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        SynchronizationGuard.CriticalSection {
    /**
     * Selects the branch inside the multi-use callbacks; single-use methods ignore it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the cast in whichever method
     * or branch is invoked.
     */
    public final Object target;

    public MultiCallback(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    /**
     * Rebuilds the global registry list without the first entry equal to target and stores the new
     * list while holding GlobalRegistry.lock; the remaining entries keep their order, and when
     * nothing matches an equal copy is stored.
     */
    public void removeEntry() {
        Object registered = this.target;
        synchronized (GlobalRegistry.lock) {
            Iterable entries = (Iterable) GlobalRegistry.entries;
            ArrayList<Object> list = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries, 10));
            boolean removed = false;
            for (Object entry : entries) {
                boolean keep = true;
                // only the first matching entry is dropped
                if (!removed && AppUtilsKt.equalsNullSafe(entry, registered)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(entry);
                }
            }
            GlobalRegistry.entries = list;
        }
    }

    /**
     * Transformer use: turns a session event into the byte payload handed to the data transport.
     */
    @Override
    public Object apply(Object object) {
        return encodeSessionEvent((SessionEvent) object);
    }

    @Override
    public PendingIntent createPendingIntent(int requestCode, boolean flag, LocationInfo location, long time) {
        WeatherNotificationBuilder builder = (WeatherNotificationBuilder) this.target;
        String timeText = Clock2.formatDateTime(time);
        BitmapBackupManager state = builder.state;
        String locationId = state.controller.resolveHomeId();
        Context context = builder.context;
        Intent intent = Debug.createIntent(context);
        intent.putExtra("locationId", locationId);
        intent.putExtra("date", (String) null);
        intent.putExtra("time", timeText);
        intent.putExtra("locationId", state.controller.resolveHomeId());
        if (time != 0L) {
            intent.putExtra("time", Clock2.formatDateTime(time));
        }
        // FLAG_UPDATE_CURRENT makes an existing pending intent with the same request code take
        // these new extras instead of keeping its old ones.
        return AbstractState.activityPendingIntent(context, requestCode + 20, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public Object resolve(FutureOwner completer) {
        FileDownloadWorker worker = (FileDownloadWorker) this.target;
        Data inputData = worker.getInputData();
        String url = inputData.getString("url");
        if (url != null) {
            MpLoggerKt.log("FileDownloadWorker.startWork(), future, url=".concat(url));
            String dirPath = inputData.getString("dirPath");
            if (dirPath != null) {
                FileDirectory directory = new FileDirectory(dirPath);
                FileDownloadTask3 downloadTask = new FileDownloadTask3(directory, url);
                // Kept on the worker so the worker's cancel branch in TaskRunner can reach and
                // cancel the running task.
                worker.downloadTask = downloadTask;
                downloadTask.onFinishCallback = new DownloadFinishCallback(worker, completer);
                downloadTask.start();
                return "File download";
            }
            // A missing dirPath is reported through ThrowHelpers.throwIllegalArgument; null is
            // returned only if that call returns. A missing url is handled the same way below.
            ThrowHelpers.throwIllegalArgument("DIR_PATH is null");
            return null;
        }
        ThrowHelpers.throwIllegalArgument("URL is null");
        return null;
    }

    @Override
    public FileDownloadTask create() {
        // Factory use: asks FileDownloadTask3 for a master task built from the target task.
        return FileDownloadTask3.createMasterTask((FileDownloadTask3) target);
    }

    /**
     * Passes content committed by an input method into the target view's receive-content pipeline,
     * returning whether the view took all of it.
     */
    public boolean commitContent(Cache content, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and up with flag bit 1 set, the content is first prepared in a try block; if
        // that throws, a warning is logged and false is returned before anything reaches the view.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ClipboardContent) content.target).clear();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ClipboardContent) content.target).getPayload();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied rather than edited, so adding the payload under
                // the input-content-info key does not change opts as the caller sees it.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipboardContent impl = (ClipboardContent) content.target;
        // The content URI becomes the single clip item and the content description the clip's
        // description; both builder paths are given source 2.
        ClipData clipData = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentBuilder contentBuilder;
        // API 31 and up use the platform builder; older levels fill the legacy builder's fields
        // directly. Both then get the same link URI and extras.
        if (sdkInt >= 31) {
            contentBuilder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            contentBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        contentBuilder.setLinkUri(impl.getFallbackUri());
        contentBuilder.setExtras(opts);
        // performReceiveContent returns the part the view did not consume, so true means nothing
        // was left over.
        return androidx.core.view.ViewCompat.performReceiveContent(view, contentBuilder.build()) == null;
    }

    @Override
    public Object execute() {
        // Critical-section use: runs the event store's cleanUp inside the synchronization guard
        // and returns its result.
        return ((EventStore) target).cleanUp();
    }

    @Override
    public void handle(Provider provider) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                LibraryLambdas.call(CrashlyticsNativeComponentDeferredProxy.class, "lambda$new$0", target, provider);
                return;
            default:
                ((com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", (CrashlyticsRemoteConfigListener) target);
                com.google.firebase.crashlytics.internal.Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
                return;
        }
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 16: {
                View paddedView = (View) target;
                androidx.core.graphics.Insets edges = insets.getInsets(647);
                paddedView.setPadding(paddedView.getPaddingLeft(), edges.top, paddedView.getPaddingRight(), edges.bottom);
                return insets;
            }
            default: {
                MainFragment fragment = (MainFragment) target;
                fragment.windowInsets = insets;
                fragment.applyWindowInsets();
                return insets;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 12: {
                LocationFetchTask fetchTask = (LocationFetchTask) target;
                if (!task.isSuccessful()) {
                    String message = LocaleManager.translate("Error");
                    fetchTask.errorFinish(new RsError("error", message, (String) null));
                } else {
                    LocationHolder location = null;
                    // A successful task may still carry a null result; the fetch task then
                    // finishes normally with a null location rather than with an error.
                    if (task.getResult() != null) {
                        Object result = task.getResult();
                        location = new LocationHolder((Location) result);
                    }
                    fetchTask.location = location;
                    fetchTask.done();
                }
                return;
            }
            case 13: {
                ((Initializer) target).invoke();
                return;
            }
            case 22: {
                // A failure is logged as severe and finishes the task with a generic error; on
                // success the analytics event is logged only if analytics has been set, and the
                // task finishes either way.
                Task4 configTask = (RemoteConfigFetchTask) target;
                if (!task.isSuccessful()) {
                    MpLoggerKt.severe("Remote config download failed");
                    configTask.errorFinish(new RsError("error", "Error", (String) null));
                } else {
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("remote_config_fetch_success", null);
                    }
                    configTask.done();
                }
                return;
            }
            case 23: {
                Task4 clientIdTask = (Task4) target;
                // A client-id task that has already finished is left alone, so a late completion
                // does nothing. A failed id fetch falls back to a random UUID, hashed through
                // Logger2.md5Hex the same way as a fetched id, and the task still completes.
                if (!clientIdTask.isFinished()) {
                    if (!task.isSuccessful()) {
                        String generatedId = UUID.randomUUID().toString();
                        SessionPrefs.setOrRemoveString("clientId", Logger2.md5Hex(generatedId));
                        clientIdTask.done();
                    } else {
                        Object result = task.getResult();
                        if (result != null) {
                            SessionPrefs.setOrRemoveString("clientId", Logger2.md5Hex((String) result));
                            clientIdTask.done();
                        } else {
                            // A successful task with a null result is reported through
                            // throwIllegalState, and done is not called on the task.
                            ThrowHelpers.throwIllegalState("Required value was null.");
                        }
                    }
                }
                return;
            }
            default: {
                ((kotlinx.coroutines.CompletableDeferred) target).complete(UnitValue.INSTANCE);
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10: {
                Task4 updateTask = (AppUpdateStarter) target;
                updateTask.errorFinish(new RsError("error", LocaleManager.translate("Error"), (String) null));
                return;
            }
            default: {
                LocationUpdater updater = (LocationUpdater) target;
                // ApiException messages are taken from getStatusMessage; other exceptions use
                // getMessage, which may be null.
                if (e instanceof ApiException) {
                    DebugLog.log("onFailureLocationUpdates, ApiException", ((ApiException) e).getStatusMessage());
                } else {
                    DebugLog.log("onFailureLocationUpdates", e.getMessage());
                }
                RsError error = new RsError("error", LocaleManager.translate("Permission required"), (String) null);
                updater.onStatus.dispatch(error);
                return;
            }
        }
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        PlaybackController controller = (PlaybackController) this.target;
        int itemId = item.getItemId();
        int option;
        if (itemId == 2131362054) {
            option = 0;
        } else if (itemId == 2131362159) {
            option = 1;
        } else if (itemId == 2131362753) {
            option = 2;
        } else {
            if (itemId != 2131362545) {
                ThrowHelpers.throwIllegalArgument(StringConcat.appendInt(itemId, "Invalid arg "));
                return;
            }
            option = 3;
        }
        ((OptionSelector) controller.selector).select(option);
    }

    @Override
    public void onSuccess(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 9: {
                ((ScopeInitializer) target).invoke(object);
                return;
            }
            default: {
                ((ValueConverter) target).invoke(object);
                return;
            }
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        ((SearchBar) target).setFocusableInTouchMode(enabled);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return DragHandleActions.expandOrCollapse((BottomSheetDragHandleView) target);
    }

    @Override
    public void run(Canvas canvas) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 18:
                LibraryLambdas.call(MaskableFrameLayout.class, "lambda$dispatchDraw$1", target, canvas);
                return;
            default:
                LibraryLambdas.call(NavigationView.class, "lambda$dispatchDraw$0", target, canvas);
                return;
        }
    }

    @Override
    public Object then(Task task) throws FirebaseAppDistributionException, InterruptedException, ExecutionException,
            JSONException, Exception {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                ((Runnable) target).run();
                return com.google.android.gms.tasks.Tasks.forResult(null);
            case 4:
                return thenOnSuccess((SuccessContinuation) target, task);
            case 8:
                return FirebaseRemoteConfig.e((Task) target, task);
            default:
                return onReportSendComplete(task);
        }
    }

    @Override
    public Task then(Object object) {
        return ConfigFetchHandler.b((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) object);
    }

    /**
     * The session event as the JSON bytes that are sent to the data transport.
     */
    private static byte[] encodeSessionEvent(SessionEvent event) {
        String json = com.google.firebase.sessions.SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode(event);
        Log.d("EventGDTLogger", "Session Event Type: " + event.getEventType().name());
        // UTF-8 gives the same bytes on every device, independent of the platform default charset.
        return json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The continuation's task for a successful task; else the failure, or a cancelled task.
     */
    private static Task thenOnSuccess(SuccessContinuation continuation, Task task) throws Exception {
        if (task.isSuccessful()) {
            return continuation.then(task.getResult());
        }
        Exception exception = task.getException();
        // An unsuccessful task with no exception is turned into a cancelled task, so the chained
        // task keeps the same kind of outcome.
        return exception != null ? com.google.android.gms.tasks.Tasks.forException(exception) : com.google.android.gms.tasks.Tasks.forCanceled();
    }

    /**
     * Deletes the report file of a report that was handed to the data transport.
     */
    private static boolean onReportSendComplete(Task task) {
        com.google.firebase.crashlytics.internal.Logger logger = com.google.firebase.crashlytics.internal.Logger.getLogger();
        if (task.isSuccessful()) {
            com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId report = (com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId) task.getResult();
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            java.io.File reportFile = report.getReportFile();
            // The report file is deleted only after the report was enqueued; a failed delete is
            // logged as a warning but the method still returns true.
            if (reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath());
            }
            return true;
        }
        // When enqueueing failed, the report file is left on disk and false is returned.
        logger.w("Crashlytics report could not be enqueued to DataTransport", task.getException());
        return false;
    }
}
