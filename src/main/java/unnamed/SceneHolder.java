/*
 * Bundles many small callbacks behind one class. Each instance stores a kind and a target, and
 * each interface method casts target to the type it expects, so an instance works only through the
 * methods that match the role its constructor gave it. Several methods switch on kind to pick a
 * branch, most of all run, which covers activity, worker, widget, dream-service and frame-tick
 * startup. Two static helpers take weather-download data: one checks a location's server digest,
 * and the other records the server-chosen provider for the home location. The HTTP callbacks post
 * their follow-up work through the main thread controller.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import java.util.HashMap;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.app.R;
import yo.daydream.YoDreamService;
import yo.host.worker.WeatherDownloadWorker;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.appdata.AppdataFileDownloadTask;

public class SceneHolder implements Listener, FinishListener, VectorAnimationSpec, Callback, Task2, BooleanListener, OnFinishCallback {
    /**
     * Role selector: -1 for the walking-horses holder, 8, 9 and 11 for the spring-spec forms and
     * 22 for widget deletion. Callers of the generic constructors supply other values.
     */
    public final int kind;
    /**
     * Assigned in every constructor except SceneHolder(int, boolean), which leaves it null.
     */
    public Object target;

    /**
     * The holder of a walking-horses part's atlas loads (WalkingHorsesPart.onDataLoaded, which
     * subclasses it with its onFinish): target is the part, as onMovieClipReady reads it.
     */
    public SceneHolder(WalkingHorsesPart part) {
        this.kind = -1;
        this.target = part;
    }

    /** Hook: an atlas load has finished, with its atlas or null on failure; the subclass acts on it. */
    public void onFinish(Object sink) {
    }

    /**
     * Kind 21 targets a HolderCallback that points back at this holder. Any other kind gets a
     * fresh VelocityTrackerPair, the object that maxVelocity reads.
     */
    public SceneHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.target = new HolderCallback(this, 23);
                return;
            default:
                this.target = new VelocityTrackerPair();
                return;
        }
    }

    /**
     * A null or empty digest leaves nothing to compare, so the method returns. When the cached
     * server digest for the location differs, it logs the mismatch and asks for the location info
     * to be reloaded. Equal digests do nothing.
     */
    public static void verifyLocationDigest(String locationId, String digest) {
        if (digest == null || "".equals(digest)) {
            return;
        }
        Location4 serverInfo = LocationInfoCache.get(locationId).getServerInfo();
        // assertThread runs before each read of serverInfo.digest.
        serverInfo.assertThread();
        if (!AppUtilsKt.equalsNullSafe(serverInfo.digest, digest)) {
            serverInfo.assertThread();
            MpLoggerKt.p("Location digest mismatch digest=" + digest + ", serverInfo.digest=" + serverInfo.digest);
            LocationInfoLoader.requestLoad(locationId, "newDigestReceivedWithWeather");
        }
    }

    /**
     * Stores the provider the server reports for requestId, but only for the home location, and
     * must run on the main thread.
     */
    public static void updateServerProviderId(String requestId, WeatherDownloadTask weatherResponse) {
        String serverProviderId;
        LocationManager2 locationManager = StoreFeatures.locationManager;
        LocationManager2.assertMainThread();
        // With no home location set, there is nothing to record.
        if (locationManager.homeLocationId == null) {
            return;
        }
        String homeId = locationManager.getHomeId();
        // This one home id is reported as an error and left unprocessed.
        if ("2640729".equals(homeId)) {
            DebugLog.reportError("Oxford unexpected");
            return;
        }
        // A response for any other location is ignored.
        if (!weatherResponse.getRequest().locationId.equals(homeId)) {
            return;
        }
        String cacheDirPath = WeatherRequestCache.cacheDirPath;
        HomeProviders homeProviders = WeatherRequestCache.fallbackProvider;
        // On first use the provider record is created for the current home, and the cache is
        // marked dirty so it gets saved.
        if (homeProviders == null) {
            homeProviders = new HomeProviders(homeId);
            WeatherRequestCache.fallbackProvider = homeProviders;
            WeatherRequestCache.dirty = true;
        }
        String firstHomeId = (String) homeProviders.primary;
        // A record made for a different home is left as it is, not overwritten.
        if (!homeId.equals(firstHomeId)) {
            MpLoggerKt.p("firstHomeId mismatch, skipped, homeId=" + homeId + ", firstHomeId=" + firstHomeId);
            return;
        }
        serverProviderId = LocationInfoCache.get(homeId).getServerInfo().getRequestValue(requestId);
        // A server choice equal to the default is stored as null, so only non-default choices are
        // kept. For example, if the default for requestId is provider A and the server also says
        // A, the stored value becomes null.
        if (WeatherRequestCache.getDefaultProviderId(requestId).equals(serverProviderId)) {
            MpLoggerKt.p("serverProviderId is the default one, serverProviderId reset to null");
            serverProviderId = null;
        }
        // Known request types are written only when the value changed, yet save() is called every
        // time. Any other requestId fails.
        if (WeatherRequest.requestTypes.contains(requestId)) {
            if (!AppUtilsKt.equalsNullSafe(homeProviders.getProviderId(requestId), serverProviderId)) {
                ((HashMap) homeProviders.secondary).put(requestId, serverProviderId);
                WeatherRequestCache.dirty = true;
            }
            WeatherRequestCache.save();
            return;
        }
        ThrowHelpers.fail("Unexpected requestId=".concat(requestId));
    }

    @Override
    public void onResult(boolean majorChange) {
        if (majorChange) {
            TargetInfo screenController = (TargetInfo) this.target;
            if (screenController.running) {
                screenController.running = false;
                screenController.onFinishSignal.dispatch(null);
                return;
            }
            DebugLog.reportErrorWith("WaitScreenController.onFinish(), not running, name=", screenController.name);
        }
    }

    /**
     * Builds one composite load for the water layer on the main thread: the normal-map resolver,
     * then the animation resolver, then three appdata images. Both water files are first marked as
     * used with the same retention value the image downloads receive.
     */
    public Task4 buildTask() {
        WaterAnimationLoadTask loader = (WaterAnimationLoadTask) this.target;
        int mode = ClockSettings.mode;
        EngineLocator.main().checkThread();
        YoModel model = YoModel.INSTANCE;
        model.getAppdataRepo().markFileUsage("water/anim_0", 604800000L);
        model.getAppdataRepo().markFileUsage("water/normal_0", 604800000L);
        CompositeTask task = new CompositeTask();
        task.setName("WaterLayerLoadTask.c");
        String sunset = loader.waterUrl;
        String earth = loader.appdataPath;
        // The normal resolver is kept on the loader, and its finish is routed to the loader's
        // onNormalTaskFinish before it joins the composite.
        loader.resolver = new WaterUrlResolver("normal", 1, sunset, earth);

        ReceiverCallback2 receiverCallback2 = new ReceiverCallback2(1, loader, WaterAnimationLoadTask.class, "onNormalTaskFinish", "onNormalTaskFinish(Lrs/core/event/Event;)V", 0, 4);

        loader.resolver.setOnFinishCallbackFun(receiverCallback2);

        ZipDownloadTask normalTask = loader.resolver;
        if (normalTask == null) {
            AppUtilsKt.throwUninitializedProperty("normalTask");
            throw null;
        }
        task.add(normalTask);

        WaterUrlResolver animTask = new WaterUrlResolver("anim", 2, sunset, earth);
        // The animation resolver is also kept on the loader, but gets no finish callback here.
        loader.animTask = animTask;

        task.add(animTask);
        task.add(new AppdataFileDownloadTask("water/foam_0.jpg", 604800000L));
        task.add(new AppdataFileDownloadTask("water/noise_0.jpg", 604800000L));
        task.add(new AppdataFileDownloadTask("water/ice_0.jpg", 604800000L));
        return task;
    }

    @Override
    public void onChanged(MovieClipPlayer movieClip) {
        ScheduledSoundScene scene = (ScheduledSoundScene) this.target;
        Listener listener = scene.pendingAnimation;

        if (listener != null) {
            listener.onChanged(movieClip);
        }
        if (scene.isPreloading) {
            if (scene.framesToWait == -1) {
                movieClip.apply(scene.settings);
            }
            else {
                scene.framesToWait = scene.framesToWait - 1;
                if (scene.framesToWait == 0) {
                    scene.onReady();
                }
            }
        }
    }

    public long maxVelocity(long maximumVelocity) {
        VelocityTrackerPair spec = (VelocityTrackerPair) this.target;

        // Both components must be strictly positive. Zero, negatives and NaN all fail this check,
        // because any comparison with NaN is false.
        if (!(PackedVector2.getX(maximumVelocity) > 0.0F && PackedVector2.getY(maximumVelocity) > 0.0F)) {
            Check.illegalArgument("maximumVelocity should be a positive value. You specified=" + PackedVector2.formatVector(maximumVelocity));
        }
        // Each axis tracker gets its own cap component, and the two results are packed back into
        // one long.
        return InlineDensity.pack(spec.xTracker.calculateVelocity(PackedVector2.getX(maximumVelocity)), spec.yTracker.calculateVelocity(PackedVector2.getY(maximumVelocity)));
    }

    /**
     * Kind 8 indexes the per-dimension springs, so part must lie inside that array. Kind 9 returns
     * its one spring for any part, and other kinds return target itself.
     */
    public CurveInterpolator getPart(int part) {
        int kind = this.kind;
        switch (kind) {
            case 8:
                SpringSpec[] springs = (SpringSpec[]) this.target;
                return springs[part];
            case 9:
                return (SpringSpec) this.target;
            default: {
                return (CurveInterpolator) this.target;
            }
        }
    }

    @Override
    public boolean isInfinite() {
        // Returns false for a target that is not a MultiPanelController. The other animation-spec
        // methods cast without checking and throw ClassCastException for such a target.
        if (!(this.target instanceof MultiPanelController)) {
            return false;
        }
        return ((MultiPanelController) this.target).isInfinite();
    }

    @Override
    public Measurer getValueFromNanos(long time, Measurer startValue, Measurer endValue, Measurer result) {
        return ((MultiPanelController) this.target).getValueFromNanos(time, startValue, endValue, result);
    }

    public void onMovieClipReady(HorseSource vectorSource) {
        WalkingHorsesPart part = (WalkingHorsesPart) this.target;

        // A loaded horse source is accepted only while the part is attached and a side is pending.
        if (!part.attached) {
            return;
        }
        if (vectorSource == null) {
            return;
        }
        int role = part.pendingSide;
        if (role == -1) {
            MpLoggerKt.severe("WalkingHorsesPart.onMovieClipVectorSourceReady(), myRoleToPreload = -1, skipped");
            return;
        }
        // The source fills the pending slot. Clearing pendingSide sends a second arrival for the
        // same request into the -1 branch.
        part.activeSources[role] = vectorSource;
        part.pendingSide = -1;

        // Respawn is updated only once hasSources reports that the needed sources are present.
        if (part.hasSources()) {
            part.updateRespawn();
        }
    }

    @Override
    public Measurer getVelocityFromNanos(long p1, Measurer p2, Measurer p3, Measurer p4) {
        return ((MultiPanelController) this.target).getVelocityFromNanos(p1, p2, p3, p4);
    }

    @Override
    public Measurer getEndVelocity(Measurer position, Measurer velocity, Measurer offset) {
        return ((MultiPanelController) this.target).getEndVelocity(position, velocity, offset);
    }

    @Override
    public long getDurationNanos(Measurer endValue, Measurer endVelocity, Measurer result) {
        return ((MultiPanelController) this.target).getDurationNanos(endValue, endVelocity, result);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        error.printStackTrace();
        MpLoggerKt.severe(error);
        int mode = ClockSettings.mode;
        ThreadBoundObject threadController = EngineLocator.main();
        threadController.post(new ActionRunner4((UgcApiClient) this.target, 6));
    }

    @Override
    public void onFinish(PendingResponse event) {
        int kind = this.kind;
        switch (kind) {
            case 1: {
                MultiModeLoadTask collectionTask = (MultiModeLoadTask) this.target;

                MultiModeLoadTask armatureFactoryCollectionLoadTask = (MultiModeLoadTask) collectionTask.holder;
                if (armatureFactoryCollectionLoadTask == null) {
                    AppUtilsKt.throwUninitializedProperty("armatureFactoryCollectionLoadTask");
                    throw null;
                }
                collectionTask.removeChild(armatureFactoryCollectionLoadTask);
                break;
            }
            default: {
                RsError error = ((Task4) this.target).getError();

                if (error != null) {
                    MpLoggerKt.severe("WeatherCache.SaveTask, error...\n" + error);
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ModifierUtils.logCode(response.code(), "postWeather: response code=", "UgcWebClient");
        int mode = ClockSettings.mode;
        ThreadBoundObject threadController = EngineLocator.main();
        threadController.post(new DispatchingTask(23, (UgcApiClient) this.target, response));
    }

    @Override
    public void run() {
        int kind = this.kind;
        switch (kind) {
            case 3: {
                BaseYoActivity activity = (BaseYoActivity) this.target;

                // A destroyed activity is left alone, and destroyed is checked again after
                // logging.
                if (!activity.destroyed) {
                    int savedFragmentId = activity.fragmentContainerId;
                    String simpleName = activity.getClass().getSimpleName();
                    boolean disposedNow = activity.destroyed;
                    String message = new StringBuilder(simpleName).append(".onHostReady(): ").append(disposedNow).toString();
                    MpLoggerKt.p(message);
                    boolean disposed = activity.destroyed;
                    if (!disposed) {
                        // A recorded load error replaces normal content with a dialog that
                        // explains the incompatibility and offers a store button. A synthetic
                        // exception is logged so that the event is reported.
                        if (Scene.loadError != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            String concatenated = StringUtils.concat(":( ", Scene.loadError);
                            String translated1 = LocaleManager.translate("This version of the app is not compatible with your device.");
                            String translated2 = LocaleManager.translate("Please, install YoWindow from Google Play.");
                            StringBuilder stringBuilder = new StringBuilder(translated1).append(" ").append(translated2);
                            String message2 = stringBuilder.toString();
                            builder.setMessage(message2);
                            builder.setTitle(concatenated);
                            String translated3 = LocaleManager.translate("Open Google Play");
                            builder.setPositiveButton(translated3, new OpenStoreListener(activity, 22));

                            RuntimeException fakeError = new RuntimeException("Resource NOT found dialog shown");
                            CrashlyticsReporter.logException(fakeError);
                            Dialog build = builder.create();

                            DismissDispatcher dismissListener = new DismissDispatcher(activity, 11);
                            build.setOnDismissListener(dismissListener);
                            build.show();
                        }
                        else {
                            // Content is created from the saved state before the fragment step
                            // below.
                            activity.onCreateContent(activity.savedInstanceState);

                            // On API level 29 and above, the light navigation bar flag is set when
                            // the activity asks for it and the resource boolean is false.
                            if (Build.VERSION.SDK_INT >= 29) {
                                boolean lightNavigationBar = activity.lightNavigationBar;

                                if (lightNavigationBar) {
                                    Resources resources = activity.getResources();

                                    boolean resourceFlag = resources.getBoolean(2131034121);
                                    if (!resourceFlag) {
                                        Window window = activity.getWindow();

                                        View decorView = window.getDecorView();
                                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                    }
                                }
                            }
                            // The fragment step needs a container id other than -1 and an activity
                            // that is not finishing. A fragment already in the container is kept.
                            boolean noContainer = savedFragmentId == -1;
                            boolean skip = noContainer || activity.isFinishing();
                            if (!skip) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

                                Fragment currentFragment = supportFragmentManager.findFragmentById(savedFragmentId);
                                boolean hasFragment = currentFragment != null;

                                if (!hasFragment) {
                                    Fragment mainFragment = activity.createFragment();
                                    if (mainFragment != null) {
                                        FragmentManager fragmentManager = activity.getSupportFragmentManager();

                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        transaction.replace(savedFragmentId, mainFragment, null);
                                        // commitAllowingStateLoss lets the replace go through even
                                        // after the activity state was saved. The saved state is
                                        // cleared only once a new fragment is attached.
                                        transaction.commitAllowingStateLoss();
                                        activity.savedInstanceState = null;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 20: {
                WeatherDownloadWorker worker = (WeatherDownloadWorker) this.target;
                Data params = worker.params.getInputData();

                // getClass() on each value read throws NullPointerException when that input key is
                // missing, so an absent input fails here.
                String initialLocationId = params.getString("locationId");
                initialLocationId.getClass();
                // The resolved id is used for the info lookup, while the cache request and the
                // loads below use the unresolved id.
                String locationId = YoModel.INSTANCE.getLocationManager().resolveId(initialLocationId);

                String message = "WeatherDownloadWorker.onHostReady(), abstractLocationId=".concat(initialLocationId);
                MpLoggerKt.p(message);

                // Without cached location info, the worker records the id, logs an error and
                // completes with failure.
                if (LocationInfoCache.getOrNull(locationId) == null) {

                    CrashlyticsReporter.setCustomKey("locationId", locationId);
                    IllegalStateException error = new IllegalStateException("Info missing for locationId");
                    CrashlyticsReporter.logException(error);
                    worker.getCompleter().set(ListenableWorker.Result.failure());
                    return;
                }
                String requestId = params.getString("requestId");
                requestId.getClass();

                String clientItem = params.getString("clientItem");
                clientItem.getClass();

                AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                LocationManager2 requiredLocationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;

                String cacheDirPath = WeatherRequestCache.cacheDirPath;
                WeatherRequest weatherRequest = WeatherRequestCache.getRequest(initialLocationId, requestId);

                // A home request whose home is the geolocation is loaded asynchronously, and the
                // lambda completes the worker.
                boolean homeRequest = initialLocationId.equals("#home");
                if (homeRequest) {
                    homeRequest = requiredLocationManager.isGeoLocationHome();
                    if (homeRequest) {
                        WeatherRequestCache.loadHome(requestId, null, new WeatherLambda(worker, initialLocationId, requestId, clientItem));
                        return;
                    }
                }
                WeatherCacheEntry result = WeatherRequestCache.getCache().get(weatherRequest, false);

                // Otherwise a missing or stale cache entry starts a download, and a fresh entry
                // completes the worker with success at once.
                if (result == null || !result.isFresh(-1L)) {
                    worker.loadWeather(initialLocationId, requestId, clientItem);
                }
                else {
                    ListenableWorker.Result res = ListenableWorker.Result.success();
                    worker.getCompleter().set(res);
                }
                return;
            }
            case 22: {
                // These are the deleted widget ids kept by the widget-deletion constructor.
                int[] ids = (int[]) this.target;

                if (Debug.enabled) {
                    MpLoggerKt.p("WidgetProvider.onDeleted()");
                }

                AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                WidgetInfos widgetInfos = (WidgetInfos) AuthorLandscapeState.getModel().widgetInfos;
                // Each deleted widget is removed from the host, disposed, and dropped from both
                // infos lists. An unknown id is skipped, and the remaining ids are still handled
                // and saved.
                for (int id : ids) {
                    if (Debug.enabled) {
                        MathUtils.logValue(id, "widget deleted, id=");
                    }

                    AuthorLandscapeState state2 = AuthorLandscapeState.INSTANCE;
                    WidgetHost widgetHost = AuthorLandscapeState.getWidgetHost();
                    WidgetController widgetController = widgetHost.getController(id);

                    if (widgetController == null) {
                        DebugLog.warn("WidgetProvider.onDeleted(), widgetController not found for id=" + id + ", skipped");
                        continue;
                    }
                    else {
                        // The controller is removed from the host and the host is saved before the
                        // controller is disposed.
                        widgetHost.widgetControllers.remove(id);
                        widgetHost.save();
                        widgetController.dispose();

                        WidgetLocation removedInfo = widgetInfos.widgetsById.get(id);
                        widgetInfos.widgets.remove(removedInfo);

                        widgetInfos.widgetsById.remove(id);
                        widgetInfos.isDirty = true;

                        if (widgetController instanceof VisibilityListener2) {
                            // If there is no current landscape state instance, it reports illegal
                            // state and returns, skipping the saves after the loop.
                            if (AuthorLandscapeState.current == null) {
                                ThrowHelpers.illegalState("ourInstance is null");
                                return;
                            }
                            VisibilityListener2 visibilityListener = (VisibilityListener2) widgetController;
                            AuthorLandscapeState.listeners.remove(visibilityListener);
                        }
                    }
                }
                // Infos and options are saved once after all ids have been handled, not once per
                // widget.
                widgetInfos.save();
                YoModel.INSTANCE.getOptions().apply();
                return;
            }
            case 24: {
                BaseActivity activity2 = (BaseActivity) this.target;

                boolean disposed = activity2.destroyed;
                if (!disposed) {
                    // ready is set before the start listener and onActivityReady run.
                    activity2.ready = true;
                    int savedFragmentId2 = activity2.fragmentId;

                    if (!disposed) {
                        SuspendableListener startListener = activity2.activityStartListener;
                        if (startListener == null) {
                            AppUtilsKt.throwUninitializedProperty("onActivityStartListener");
                            throw null;
                        }

                        // started is swapped to true, so the gate fires at most once, on the first
                        // run, and only when the lifecycle is at least STARTED.
                        boolean wasStarted = startListener.started;
                        startListener.started = true;

                        if (!wasStarted) {
                            boolean isStarted = startListener.owner.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0;

                            if (isStarted) {
                                startListener.gate.fire();
                            }
                        }

                        // onActivityReady receives the saved state before it may be cleared below.
                        activity2.onActivityReady(activity2.savedState);

                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean lightNavigationBar = activity2.lightNavigationBar;

                            if (lightNavigationBar) {
                                Resources resources2 = activity2.getResources();

                                boolean resourceFlag = resources2.getBoolean(2131034121);
                                if (!resourceFlag) {
                                    Window window2 = activity2.getWindow();

                                    View decorView = window2.getDecorView();
                                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                                }
                            }
                        }
                        boolean noContainer2 = savedFragmentId2 == -1;

                        // A container id of -1 or a finishing activity ends setup here and leaves
                        // savedState in place.
                        boolean skip = noContainer2 || activity2.isFinishing();
                        if (skip) {
                            return;
                        }

                        FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();

                        Fragment fragment = supportFragmentManager2.findFragmentById(savedFragmentId2);
                        // restoredFragment records the fragment found in the container, or else
                        // the newly created one.
                        activity2.restoredFragment = fragment;

                        boolean noFragment = fragment == null;
                        if (noFragment) {

                            Fragment mainFragment = activity2.createFragment();
                            activity2.restoredFragment = mainFragment;

                            if (mainFragment != null) {
                                FragmentManager fragmentManager2 = activity2.getSupportFragmentManager();

                                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                                transaction2.replace(savedFragmentId2, mainFragment, null);
                                transaction2.commitAllowingStateLoss();
                            }
                            // savedState is cleared whenever no fragment was found, even if
                            // createFragment returned null.
                            activity2.savedState = null;
                        }
                    }
                }
                return;
            }
            case 25: {
                YoDreamService service = (YoDreamService) this.target;
                int instanceCount = YoDreamService.instanceCount;

                if (!service.isDestroyed) {
                    // The dream is interactive unless the store is locked or the store type is
                    // YAOS.
                    boolean interactive = !StoreFeatures.isLocked() && StoreFeatures.storeType != StoreType.YAOS;

                    service.setInteractive(interactive);
                    service.setFullscreen(DreamSettings.fullscreen);
                    service.setScreenBright(!DreamSettings.dimmed);

                    // On TV devices an open event is logged when an analytics client exists.
                    if (DeviceProfile.isTv) {
                        RsFirebaseAnalytics client = AnalyticsHolder.analytics;

                        if (client != null) {
                            client.logEvent("tv_open_daydream", null);
                        }
                    }
                    service.setContentView(R.layout.daydream);

                    View view = service.findViewById(R.id.root_view);
                    service.rootView = view;

                    // The window controller is built on the root view in mode 2. It then gets the
                    // content container and the start, stop and action listeners.
                    DaydreamAdsController win = new DaydreamAdsController(service, view);
                    service.win = win;
                    win.mode = 2;

                    RelativeLayout dockView = (RelativeLayout) service.findViewById(R.id.main_content);
                    DaydreamAdsController appWin = service.win;
                    if (appWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }
                    appWin.container = dockView;
                    YoWindowApp startWin = service.win;
                    if (startWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }

                    startWin.onStart.add(service.startListener);
                    YoWindowApp stopWin = service.win;
                    if (stopWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }

                    stopWin.onStop.add(service.stopListener);
                    YoWindowApp actionWin = service.win;
                    if (actionWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }

                    actionWin.onAction.add(service.actionListener);
                    DaydreamAdsController openWin = service.win;
                    if (openWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }

                    // createPreloadTask must set preloadTaskStart. If it stays null, illegal state
                    // is reported and the window is neither resumed nor activated.
                    openWin.createPreloadTask();
                    YoWindowApp taskWin = service.win;
                    if (taskWin == null) {
                        AppUtilsKt.throwUninitializedProperty("win");
                        throw null;
                    }

                    Task4 loadTask = taskWin.preloadTaskStart;
                    if (loadTask != null) {
                        // After the preload starts, insets handling is attached and the window is
                        // resumed. If the dream is already visible, the window is also activated.
                        loadTask.start();
                        Assert hudScreenBase = new Assert(6);

                        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, hudScreenBase);
                        YoWindowApp resumeWin = service.win;
                        if (resumeWin == null) {
                            AppUtilsKt.throwUninitializedProperty("win");
                            throw null;
                        }

                        resumeWin.resume();
                        boolean visible = service.isVisible;
                        if (visible) {
                            YoWindowApp activeWin = service.win;
                            if (activeWin == null) {
                                AppUtilsKt.throwUninitializedProperty("win");
                                throw null;
                            }

                            activeWin.activate();
                        }
                    }
                    else {
                        ThrowHelpers.illegalState("Required value was null.");
                    }
                }
                return;
            }
            default: {
                // Schedules the tick listener for only the next rendered frame, unless the app is
                // disposed.
                YoWindowApp yoWindowApp = (YoWindowApp) this.target;

                boolean destroyed = yoWindowApp.disposed;
                if (!destroyed) {
                    yoWindowApp.getStage().getRenderer().onFrame.addOnce(yoWindowApp.tickListener);
                }
                return;
            }
        }
    }

    /**
     * Generic form that takes any target with any kind. The methods called later must match both.
     */
    public SceneHolder(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    /**
     * Kind 11 wraps a spring spec in a MultiPanelController with mode 21. With a default value,
     * the inner spec is the per-dimension kind 8 form, with maxVelocity passed as its stiffness.
     * Without one, it is the single-spring kind 9 form.
     */
    public SceneHolder(float maxVelocity, Measurer defaultValue) {
        this.kind = 11;
        ShapeAppearance springMode = SpringDefaults.spring;
        SceneHolder parts = defaultValue != null ? new SceneHolder(defaultValue, maxVelocity) : new SceneHolder(maxVelocity);
        this.target = new MultiPanelController(parts, 21);
    }

    /**
     * Kind 22 keeps only the deleted widget ids, which run then handles.
     */
    public SceneHolder(WidgetProvider receiver, Context ctxt, int[] ids) {
        this.kind = 22;
        this.target = ids;
    }

    /**
     * Sets kind only, so target stays null.
     */
    public SceneHolder(int kind, boolean bool) {
        this.kind = kind;
    }

    /**
     * Kind 8 builds one SpringSpec per dimension of typicalValue, each from the stiffness and that
     * dimension's value. A two-dimensional value gives springs[0] and springs[1].
     */
    public SceneHolder(Measurer typicalValue, float stiffness) {
        this.kind = 8;
        int dimensionCount = typicalValue.getSize();
        SpringSpec[] springs = new SpringSpec[dimensionCount];
        for (int i = 0; i < dimensionCount; ++i) {
            springs[i] = new SpringSpec(stiffness, typicalValue.get(i));
        }
        this.target = springs;
    }

    /**
     * Kind 9 builds a single SpringSpec with the fixed second argument 0.01F, which getPart
     * returns for every part.
     */
    public SceneHolder(float stiffness) {
        this.kind = 9;
        this.target = new SpringSpec(stiffness, 0.01F);
    }
}
