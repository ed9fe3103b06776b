/*
 * One task class serving several jobs chosen by kind, with first and second holding each kind's
 * payload as set by the matching constructor. run dispatches on kind: 0 switches the wallpaper
 * landscape, 5 starts or refreshes home-screen widgets, 8 requeues a Firebase message as a kind 7
 * task that hands it to the messaging service, and any other kind falls to the default branch,
 * which preloads a location. onFinish, used as a finish listener, disposes an open-landscape task
 * and clears the app's preload reference.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.LinkedList;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.host.service.YoFirebaseMessagingService;
import yo.lib.mp.model.landscape.LandscapeInfo;

public final class WidgetTask implements FinishListener, Task2 {

    /**
     * Kinds 4 and 6 prefill first and second: a 16-slot reference array with a reference queue, or
     * a linked list with a Signal built from false; other kinds leave both null.
     */
    public WidgetTask(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                first = new ObjectArrayList2(new Reference[16]);
                second = new ReferenceQueue<>();
                return;
            case 6:
                first = new LinkedList<>();
                second = new Signal(false);
                return;
            default:
                return;
        }
    }

    public final int kind;
    public Object first;
    public Object second;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                WallpaperController controller = (WallpaperController) first;
                String landscapeId = (String) second;
                LandscapePresenter presenter = controller.host.getView().getContent().landscapeNest;
                // A missing landscapeNest throws, so nothing below runs without a presenter.
                if (presenter == null) {
                    Intrinsics.throwUninitialized("landscapeNest");
                    throw null;
                }
                ActionCategories config = presenter.landscape;
                // Ids starting with # are rejected, with the id recorded as a Crashlytics custom
                // key before the exception.
                if (!StringsKt2.startsWith(landscapeId, "#", false)) {
                    LandscapeInfo info = config.landscapeInfo;
                    if (info != null) {
                        String currentId = info.getId();
                        OpenLandscapeTask loader = controller.pendingLoader;
                        // A loader still in flight counts as the current id: with current a and
                        // pending b, a request for b does nothing while a request for a starts a
                        // new load.
                        if (loader != null) {
                            currentId = loader.landscapeId;
                        }
                        // No load starts while a switch is pending, whatever the id.
                        if (!Intrinsics.equalsNullSafe(currentId, landscapeId) && controller.pendingSwitch == null) {
                            controller.loadLocation(landscapeId);
                        }
                    } else {
                        Preconditions2.throwIllegalState("Required value was null.");
                    }
                } else {
                    CrashlyticsReporter.setCustomKey("landscapeId", landscapeId);
                    Checks.throwIllegalArgument("unexpected landscape id");
                }
                return;
            }
            case 5: {
                WidgetProvider provider = (WidgetProvider) first;
                int[] widgetIds = (int[]) second;
                WidgetHost widgetHost = AuthorLandscapeState.getUiState();
                // Before the host is restored the task returns without touching any widget.
                if (!widgetHost.isRestored) {
                    return;
                }
                if (Debug.enabled) {
                    AuthorLandscapeState registry = AuthorLandscapeState.lastInstance;
                    if (registry == null) {
                        Preconditions2.throwIllegalState("ourInstance is null");
                        return;
                    } else {
                        int length = widgetIds.length;
                        MpLoggerKt.p("WidgetProvider.onUpdateAfterHostReady(), " + "Host=" + registry + ", appWidgetIds.length=" + length);
                    }
                }
                // Each id reuses its controller or creates one; either early return inside the
                // loop skips the remaining ids and the widget info apply after the loop.
                for (int widgetId : widgetIds) {
                    WidgetController widgetController = widgetHost.getController(widgetId);
                    if (widgetController == null) {
                        RsSystemContext rsSystemContext = RsSystemContext.instance;
                        if (rsSystemContext == null) {
                            DebugLog.report("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                            return;
                        }
                        widgetController = widgetHost.onWidgetCreate((YoWindowApplication) rsSystemContext.application, provider.kind, widgetId);
                        if (widgetController == null) {
                            MpLoggerKt.p("widgetController is null, skipped");
                            return;
                        }
                    }
                    // An already started controller only gets an update request; one not yet
                    // started is started instead.
                    if (widgetController.started) {
                        widgetController.requestUpdate();
                    } else {
                        widgetController.start();
                        if (Debug.enabled) {
                            MathUtils.logIntSuffix(widgetId, "WidgetProvider.onUpdate(), widgetId=");
                        }
                    }
                }
                ((WidgetInfos) AuthorLandscapeState.getModel().widgetInfos).apply();
                return;
            }
            case 7: {
                // second is the kind 8 task that queued this one, and its own second must hold the
                // messaging service.
                YoFirebaseMessagingService service = (YoFirebaseMessagingService) ((WidgetTask) second).second;
                RemoteMessage remoteMessage = (RemoteMessage) first;
                int instanceCount = YoFirebaseMessagingService.instanceCount;
                service.handleMessage(remoteMessage);
                return;
            }
            case 8:
                // Kind 8 hands the message to a kind 7 task queued through AuthorLandscapeState rather than
                // handling it now.
                AuthorLandscapeState.enqueue(new WidgetTask(this, (RemoteMessage) first, 7));
                return;
            default: {
                // Default payload: first is the app, second the location id; a disposed app is
                // skipped.
                YoWindowApp app = (YoWindowApp) first;
                if (!app.disposed) {
                    app.preloadLocation((String) second, false, false);
                }
                return;
            }
        }
    }

    /**
     * Here first must be the OpenLandscapeTask and second the app, the reverse of where the
     * default kind keeps the app.
     */
    @Override
    public void onFinish(PendingResponse pendingResponse) {
        // Once the response finishes, the task is disposed and the app's preloadTask reference is
        // cleared.
        OpenLandscapeTask task = (OpenLandscapeTask) first;
        task.dispose();
        ((YoWindowApp) second).preloadTask = null;
    }

    /**
     * Wraps another task in first, leaving second null.
     */
    public WidgetTask(WidgetTask task, int kind) {
        this.kind = kind;
        this.first = task;
    }

    public WidgetTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The message goes to first and the owner to second, reversing the parameter order; case 8
     * relies on this to pass itself as owner.
     */
    public WidgetTask(Object owner, RemoteMessage remoteMessage, int kind) {
        this.kind = kind;
        this.first = remoteMessage;
        this.second = owner;
    }

    /**
     * Always builds kind 5, keeping only the provider and widget ids that run reads there.
     */
    public WidgetTask(WidgetProvider provider, Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        this.kind = 5;
        this.first = provider;
        this.second = widgetIds;
    }
}
