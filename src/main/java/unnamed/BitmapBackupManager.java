/*
 * Acts as one multi-role class: the final kind field picks the role, and the three untyped slots
 * primary, secondary and tertiary hold that role's state, filled by the constructor for that kind
 * and cast back by each method. A method therefore works only on an instance built by the matching
 * constructor; on any other kind its casts fail or it sees null. Roles include a mask bitmap kept
 * in memory and backed up under the cache directory, an event bus with sticky and delayed events,
 * dependency-ordered startup initializer creation, and network availability tracking. Others are
 * constraint-layout child measurement, emoji sequence matching with glyph checks, span-aware
 * deletion around the cursor, and attaching loaded landscape content to its view.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Trace;
import androidx.core.os.TraceCompat;
import android.text.Editable;
import android.text.Selection;
import android.view.Choreographer;
import android.view.KeyEvent;

import androidx.startup.StartupException;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.DepthInfo;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.model.landscape.ParallaxInfo;

/**
 * Each interface method below is meaningful for only one kind, because it reads the slots as that
 * kind's types.
 */
public final class BitmapBackupManager implements SourceProvider, RetryCallback, ClipboardContent, FinishListener, NetworkMonitor {
    /**
     * Set by getSharedInstance: kind 0, a HashMap of name to Bitmap in primary and the first
     * caller's Context in secondary.
     */
    public static BitmapBackupManager sharedInstance;

    /**
     * A delay of 0 delivers the event to listeners at once on the calling thread instead of
     * queueing it.
     */
    public static void dispatchNow(BitmapBackupManager manager, Event event) {
        manager.dispatchEvent(event, 0);
    }

    /**
     * Clipboard content view of a generic instance: secondary holds the content URI, primary the
     * fallback URI, tertiary the description, and the payload is always null.
     */
    @Override
    public Uri getContentUri() {
        return (Uri) secondary;
    }

    @Override
    public Uri getFallbackUri() {
        return (Uri) primary;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) tertiary;
    }

    @Override
    public Object getPayload() {
        return null;
    }

    /**
     * Kind 21 finishes loading a landscape into a LandscapeLoadTask host; every other kind reads
     * secondary as a LandscapeView, primary as its landscape and tertiary as the view info, and
     * builds the photo content.
     */
    @Override
    public void onFinish(PendingResponse future) {
        switch (kind) {
            case 21: {
                LandscapeLoadTask host = (LandscapeLoadTask) tertiary;
                LandscapeContext context = host.context;
                // A failed load changes nothing on the host; host.landscape keeps its old value.
                if (!((Task4) secondary).isSuccess()) {
                    return;
                }

                // The landscape comes from invoking the initializer of the lazy value in primary;
                // a null result throws rather than leaving host.landscape null.
                LazyValue lazyValue = (LazyValue) primary;
                Producer producer = (Producer) lazyValue.getInitializer();

                ActionCategories loaded = (ActionCategories) producer.invoke();
                if (loaded == null) {
                    throw new NullPointerException("Required value was null.");
                }
                host.landscape = loaded;

                // Loading can finish after the landscape or the renderer stage was disposed; the
                // result is then stored on the host but never initialized or shown.
                if (host.getLandscape().isDisposed() || context.renderer.stage.isDisposed()) {
                    return;
                }

                LandscapeInfo info = host.landscapeInfo;
                if (info == null) {
                    // glInfo must be set before the load finishes; the throw null only ends the
                    // branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("glInfo");
                    throw null;
                }

                // A landscape info with no views fails the check and is left uninitialized.
                if (((Collection) info.getViews()).isEmpty()) {
                    Checks.checkFailed("Check failed.");
                    return;
                }
                ActionCategories landscape = host.getLandscape();

                info = host.landscapeInfo;
                if (info == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glInfo");
                    throw null;
                }

                // doInit2 runs first, so contentAdded is set and the preload content is created
                // only from an initialized landscape.
                landscape.doInit2(context, info);
                host.contentAdded = true;
                host.add(host.getLandscape().createPreloadContent(), false);
                break;
            }
            default: {
                LandscapeView view = (LandscapeView) secondary;
                EggHuntDecoration stage = view.landActor;
                LandscapeViewInfo info = view.viewInfo;
                ActionCategories landscape = (ActionCategories) primary;
                LandscapeViewInfo landscapeViewInfo = (LandscapeViewInfo) tertiary;
                // A missing controller on the current thread is only reported to the crash
                // reporter, with the host's controller as a key; processing goes on.
                if (Platform.currentThreadController() == null) {
                    DebugLog flags = DebugLog.instance;
                    CrashlyticsReporter.setCustomKey("stage.threadController", String.valueOf(view.getHost().getThreadController()));
                    CrashlyticsReporter.logException(new IllegalStateException("current threadController is null"));
                }

                // The start listener and finish callback are detached before success is checked,
                // so a failed task also drops its references to the view.
                PhotoLoadTask task = (PhotoLoadTask) future.getTask();
                task.onStartSignal.remove(view.onLoadStartListener);
                task.onFinishCallback = null;
                if (!task.isSuccess()) {
                    break;
                }

                // preloadTask is cleared only on success; a failed task leaves it set.
                view.preloadTask = null;
                // A view disposed while loading is reported and left untouched: no textures are
                // assigned and no content is built.
                if (view.disposed) {
                    DebugLog flags = DebugLog.instance;
                    CrashlyticsReporter.setCustomKey("attached", view.attached);
                    CrashlyticsReporter.setCustomKey("cancelled", task.isCancelled());
                    CrashlyticsReporter.logException(new IllegalStateException("PhotoLandscapeView is already disposed"));
                    break;
                }

                ThreadBoundObject controller = view.getHost().getThreadController();
                if (controller.isDisposed()) {
                    DebugLog flags = DebugLog.instance;
                    CrashlyticsReporter.setCustomKey("attached", view.attached);
                    CrashlyticsReporter.setCustomKey("cancelled", task.isCancelled());
                    CrashlyticsReporter.logException(new IllegalStateException("landscape.threadController is already disposed"));
                    break;
                }

                // Everything built below hangs under this group, stored as landscapeSprite, so one
                // rotation and offset moves the whole photo content.
                GroupActor content = new GroupActor();
                content.setName("land.content");
                view.landscapeSprite = content;
                Metrics photo = task.mainTexture;
                if (photo == null) {
                    Checks.checkFailed("Required value was null.");
                    return;
                }

                // The task's textures move onto the view; the secondary and tertiary ones feed the
                // PhotoSprite built next.
                view.landscapeTexture = photo;
                view.maskImage = task.landscapeData;
                view.secondaryTexture = task.depthTexture;
                view.tertiaryTexture = task.parallaxTexture;
                view.parallaxTexture = task.waterTexture;
                DepthInfo depthInfo = landscapeViewInfo.getManifest().getDepthInfo();
                PhotoSprite controller2 = new PhotoSprite(view.getGlContext(), depthInfo, photo, view.secondaryTexture, view.tertiaryTexture);
                view.parallaxLayer = controller2;
                // Focus order: the view's customFocus, unless it is NaN; then the manifest's
                // parallax focus; then 0 when there is no parallax info. For example, customFocus
                // NaN and manifest focus 0.4 give 0.4.
                float f = view.customFocus;
                ParallaxInfo info1 = info.getManifest().getParallaxInfo();
                float f1 = info1 != null ? info1.getFocus() : 0.0F;
                if (Float.isNaN(f)) {
                    f = f1;
                }
                if (Float.isNaN(f)) {
                    Checks.requireFailed("focus must not be NaN");
                    return;
                }
                // The sprite is marked dirty only when the focus really changes.
                if (controller2.focus != f) {
                    controller2.focus = f;
                    controller2.dirty = true;
                }

                content.addChild(controller2);

                float radiusX;
                float radiusY;
                // Radius is the manifest's radius factor times 5% of the texture width divided by
                // view.scale. For example, width 2000 and scale 2 give 1000 × 0.05 = 50, so a
                // factor of (0.3, 0.1) gives a radius of (15, 5).
                if (view.parallaxLayer != null) {
                    Metrics texture = view.landscapeTexture;
                    if (texture == null) {
                        Checks.checkFailed("Required value was null.");
                        return;
                    }

                    float scrollableWidth = texture.width / view.scale;
                    scrollableWidth *= 0.05F;
                    info1 = info.getManifest().getParallaxInfo();
                    if (info1 != null) {
                        FloatPair radiusFactor = info1.getRadiusFactor();
                        // Parallax info without a radius factor fails the check and aborts before
                        // any radius is set.
                        if (radiusFactor == null) {
                            Checks.checkFailed("Required value was null.");
                            return;
                        }
                        float[] v = {radiusFactor.x, radiusFactor.y};
                        radiusX = v[0] * scrollableWidth;
                        radiusY = v[1] * scrollableWidth;
                    } else {
                        radiusX = 0.0F;
                        radiusY = 0.0F;
                    }
                } else {
                    radiusX = 0.0F;
                    radiusY = 0.0F;
                }

                view.setParallaxRadius(radiusX, radiusY);
                view.applyParallax();
                // Only 0, 90, 180, 270 and 360 are placed; a value such as 450 passes this check
                // but falls to the switch's default and aborts.
                int rotation = landscapeViewInfo.getManifest().getRotation();
                if (rotation % 90 != 0) {
                    Checks.fail(StringUtils.concatId(rotation, "Rotation must be a multiple of 90, rotation="));
                    return;
                }

                // Offset that keeps the rotated content inside the visible area
                float[] m = new float[2];
                // Example: a 1000 × 600 photo rotated by 90 gets the offset (600, 0), the photo's
                // height along x.
                switch (rotation) {
                    case 0:
                        m[0] = 0.0F;
                        m[1] = 0.0F;
                        break;
                    case 90:
                        m[0] = photo.height;
                        m[1] = 0.0F;
                        break;
                    case 180:
                        m[0] = photo.width;
                        m[1] = photo.height;
                        break;
                    case 270:
                        m[0] = 0.0F;
                        m[1] = photo.width;
                        break;
                    case 360:
                        m[0] = 0.0F;
                        m[1] = 0.0F;
                        break;
                    default: {
                        Checks.fail(StringUtils.concatId(rotation, "Unexpected rotation value="));
                        return;
                    }
                }

                // Degrees become radians, so 180 gives π.
                content.setRotation((float) (rotation * 3.141592653589793 / 180.0));
                content.setX(m[0]);
                content.setY(m[1]);
                // The scaled size is the unrotated photo size, even for 90 or 270.
                view.scaledWidth = photo.width;
                view.scaledHeight = photo.height;
                float scale = task.textureScale;
                LandscapeViewManifest manifest = landscapeViewInfo.getManifest();
                view.scale = scale;
                // Sky is wanted only when the manifest asks for it and a mask image came with the
                // task; the stage is invalidated only when the flag changes.
                int hasSky = view.maskImage != null ? 1 : 0;
                boolean wantSky = manifest.getWantSky() && hasSky != 0;
                if (view.wantSky != wantSky) {
                    view.wantSky = wantSky;
                    view.getStage().invalidate();
                }

                // An unattached view keeps all prepared content but is not added to the stage
                // here.
                if (!view.attached) {
                    return;
                }

                // The content joins the land actor's container, after which the view, its stage
                // and the landscape's parent layout are all invalidated so they redraw with it.
                stage.getContainer().addChild(content);
                view.onContentAttached();
                landscape.getStage().invalidate();
                GroupActor parent = landscape.parent;
                ((LayoutContainer) parent).invalidate();
                LandscapeConfig config = view.getHost().config;
                if (config == null) {
                    Checks.checkFailed("Required value was null.");
                    return;
                }

                // Instant mode drops any cover stub and shows the content at full alpha at once.
                if (config.isInstant()) {
                    Disposable cover = view.landscapeStub;
                    if (cover != null) {
                        cover.dispose();
                        view.landscapeStub = null;
                    }
                    view.colorAlpha = 1.0F;
                    view.updateCoverAlpha();
                } else {
                    // Otherwise the alpha starts at 0, a timer drives view.tickListener, and a
                    // LandscapeStub is inserted at child index 0, behind the content, from one
                    // scale unit above ground level. Example: ground level 800 and scale 2 put the
                    // stub at y 798 with height scaledHeight − 800.
                    view.colorAlpha = 0.0F;
                    view.updateCoverAlpha();
                    RsTimer timer = new RsTimer(16L, 0);
                    timer.onTick.add(view.tickListener);
                    timer.start();
                    view.landscapeListener = timer;
                    LandscapeStub coverRect = new LandscapeStub(view);
                    view.landscapeStub = coverRect;
                    coverRect.setY(view.getGroundLevel() - 1.0F * view.scale);
                    float groundLevel = view.getGroundLevel();
                    coverRect.setSize(view.scaledWidth, view.scaledHeight - groundLevel);
                    stage.getContainer().addChildAt(coverRect, 0);
                }
            }
        }
    }

    /**
     * Online means some network reports capability 12; networks whose capabilities come back null
     * are skipped, and with no networks the answer is false.
     */
    @Override
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) this.secondary;
        Network[] n = manager.getAllNetworks();
        int i = 0;
        int len = n.length;

        while (i < len) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(n[i]);
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * The error on the target task is cleared only when interrupting; the flag update itself is
     * posted to the managed task's thread controller, so it runs on that thread, not the caller's.
     */
    @Override
    public void resolve(boolean mayInterruptIfRunning, boolean avoidStarting) {
        if (mayInterruptIfRunning) {
            Task4 target = (Task4) this.secondary;
            target.setError(null);
        }

        Task4 managedTask = (Task4) this.tertiary;
        CallbackScheduler controller = managedTask.getThreadController();

        PendingResponse task = (PendingResponse) this.primary;
        controller.post(new FlagUpdateAction(task, mayInterruptIfRunning, avoidStarting, 0));
    }

    /**
     * Caches a LocaleSet for the default LocaleList, locking on the object in primary so the list
     * in secondary and the set in tertiary are always replaced as a pair.
     */
    @Override
    public LocaleSet getSource() {
        LocaleList localeList = LocaleList.getDefault();
        Object debugLog = primary;

        LocaleSet cached;
        synchronized (debugLog) {
            cached = (LocaleSet) tertiary;
            // The list is compared by reference, so a new but equal LocaleList instance also
            // rebuilds the set.
            if (cached == null || localeList != (LocaleList) secondary) {
                int size = localeList.size();
                ArrayList entries = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    entries.add(new LocaleEntry(localeList.get(i)));
                }
                LocaleSet created = new LocaleSet(entries);
                secondary = localeList;
                tertiary = created;
                return created;
            }
        }
        return cached;
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void clear() {
    }

    /**
     * Removes from the tertiary list every entry that a TypeMatcher built from clipId accepts.
     */
    public void removeByKey(String clipId) {
        ArrayList pending = (ArrayList) this.tertiary;
        CollectionUtils3.removeAllMatching(new TypeMatcher(clipId, 0), pending);
    }

    /**
     * Arguments come in the order secondary, kind, tertiary, primary, which differs from the field
     * order.
     */
    public BitmapBackupManager(Object secondary, int kind, Object tertiary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    /**
     * Sets only kind; all slots stay null and the boolean is ignored. getSharedInstance fills the
     * slots afterward.
     */
    public BitmapBackupManager(int kind, boolean primary) {
        this.kind = kind;
    }

    /**
     * Kind 7, a constraint measurer: secondary collects flagged children, tertiary is one Measure
     * reused by every measureChild call, primary is the container laid out by layoutView.
     */
    public BitmapBackupManager(ConstraintWidgetContainer primary) {
        int kind = 7;
        this.kind = kind;
        this.secondary = new ArrayList();
        this.tertiary = new Measure();
        this.primary = primary;
    }

    /**
     * The list is cleared first so repeated calls do not pile up; a child is kept when either of
     * its two dimension behaviors equals 3.
     */
    public void collectFlaggedViews(ConstraintWidgetContainer container) {
        ArrayList arrayList = (ArrayList) this.secondary;
        arrayList.clear();

        int w = container.mChildren.size();

        for (int i = 0; i < w; ++i) {
            ConstraintWidget view = (ConstraintWidget) container.mChildren.get(i);
            int[] behaviors = view.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                arrayList.add(view);
            }
        }

        // Marks the dependency graph for rebuild.
        container.mDependencyGraph.mNeedBuildGraph = true;
    }

    /**
     * Minimum sizes are zeroed while width and height are set to l and t, then restored with
     * negatives clamped to 0; a saved minimum width of −5 comes back as 0.
     */
    public void layoutView(ConstraintWidgetContainer container, int flags, int l, int t) {
        int pl = container.mMinWidth;
        int pt = container.mMinHeight;
        container.mMinWidth = 0;
        container.mMinHeight = 0;
        container.setWidth(l);
        container.setHeight(t);
        if (pl < 0) {
            container.mMinWidth = 0;
        } else {
            container.mMinWidth = pl;
        }

        if (pt < 0) {
            container.mMinHeight = 0;
        } else {
            container.mMinHeight = pt;
        }

        ((ConstraintWidgetContainer) this.primary).mPass = flags;
        ((ConstraintWidgetContainer) this.primary).layout();
    }

    /**
     * Recomputes online status while treating the given network as having newValue instead of
     * querying it; the others are queried for capability 12. For example, if A is lost (newValue
     * false) and B has the capability, the result is true. The loop stops at the first match.
     */
    public void updateNetworkState(Network network, boolean newValue) {
        Network[] networks = (((ConnectivityManager) this.secondary)).getAllNetworks();
        boolean hasCapability = false;
        int count = networks.length;

        for (int index = 0; index < count; ++index) {
            Network network1 = networks[index];
            boolean networkCapability;
            if (Intrinsics.areEqual(network1, network)) {
                networkCapability = newValue;
            } else {
                NetworkCapabilities capabilities = ((ConnectivityManager) this.secondary).getNetworkCapabilities(network1);
                networkCapability = capabilities != null && capabilities.hasCapability(12) ? true : false;
            }

            if (networkCapability) {
                hasCapability = true;
                break;
            }
        }
        MemoryTrimListener holder = (MemoryTrimListener) this.tertiary;

        synchronized (holder) {
            Unit unit;
            // If the listener reference is empty, the state is not stored and shutdown runs
            // instead, still under the holder's lock.
            if (holder.controllerRef.get() != null) {
                holder.isOnline = hasCapability;
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }

            if (unit == null) {
                holder.shutdown();
            }
        }
    }

    /**
     * Fills the shared Measure from the child's behaviors and current size, lets the measurer
     * write back, copies the measured size and baseline onto the child, and returns whether a
     * solver pass is still needed. The Measure is shared, so calls must not overlap.
     */
    public boolean measureChild(int skip, ConstraintMeasurer measurer, ConstraintWidget child) {
        Measure args = (Measure) this.tertiary;
        int[] behaviors = child.dimensionBehaviors;
        int[] t = child.matchConstraintDefault;
        args.horizontalBehavior = behaviors[0];
        args.verticalBehavior = behaviors[1];
        args.horizontalDimension = child.getWidth();
        args.verticalDimension = child.getHeight();
        args.measuredNeedsSolverPass = false;
        args.measureStrategy = skip;
        boolean isHorizontal = args.horizontalBehavior == 3;
        boolean isVertical = args.verticalBehavior == 3;
        // With behavior 3, a positive dimension ratio and matchConstraintDefault 4, the measurer
        // is told behavior 1 on that axis; the child's own behavior array is not changed.
        boolean isVerticalSquare = isHorizontal && child.dimensionRatio > 0.0F;
        boolean heightIsSquare = isVertical && child.dimensionRatio > 0.0F;

        if (isVerticalSquare) {
            if (t[0] == 4) {
                args.horizontalBehavior = 1;
            }
        }

        if (heightIsSquare) {
            if (t[1] == 4) {
                args.verticalBehavior = 1;
            }
        }

        measurer.measure(child, args);
        child.setWidth(args.measuredWidth);
        child.setHeight(args.measuredHeight);
        child.hasBaseline = args.measuredHasBaseline;
        child.setBaselineDistance(args.measuredBaseline);
        // The strategy goes back to 0 so the next user of the shared Measure does not inherit
        // skip.
        args.measureStrategy = 0;
        return args.measuredNeedsSolverPass;
    }

    /**
     * Kind 1, the startup initializer: the application context, a set of discovered initializer
     * classes, and a map from class to created instance.
     */
    public BitmapBackupManager(android.content.Context context) {
        this.kind = 1;
        this.secondary = context.getApplicationContext();
        this.tertiary = new HashSet();
        this.primary = new HashMap();
    }

    /**
     * True only when the holder has an owner and sits in the secondary or tertiary bucket; the
     * primary bucket is not consulted.
     */
    public boolean isInBuckets(TrackedItem holder) {
        boolean isDetached = holder.owner == null;
        ItemBucket bucket = (ItemBucket) this.secondary;
        boolean isRelevant = false;
        if (bucket.items.contains(holder) || ((ItemBucket) this.tertiary).items.contains(holder)) {
            isRelevant = true;
        }

        return !isDetached && isRelevant;
    }

    /**
     * After removing the listener for this type, every type whose list is empty is dropped, not
     * only this one; an unknown type only prunes.
     */
    public void removeListenerFor(String type, EventHandler listener) {
        LinkedHashMap listeners = (LinkedHashMap) this.secondary;
        ArrayList typeListeners = (ArrayList) listeners.get(type);
        if (typeListeners != null) {
            typeListeners.remove(listener);
        }

        Set entries = listeners.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ArrayList value = (ArrayList) entry.getValue();
            if (value.isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * Kind 9 setters and getters write through to the state of the SettingsWrapper in primary.
     */
    public void setSecondaryValue(SecondarySetting value) {
        SettingsWrapper settings = (SettingsWrapper) this.primary;
        settings.state.secondarySetting = value;
    }

    /**
     * Empties the url-to-provider map, so later getOrCreateProvider calls build fresh providers.
     */
    public void clearCache() {
        HashMap providers = (HashMap) this.primary;
        Iterator iterator = providers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((ResourceProvider) entry.getValue()).getClass();
        }

        providers.clear();
    }

    /**
     * Quits the handler's looper and forgets the handler; a second call only logs.
     */
    public void shutdownHandler() {
        DebugLog.log("BitmapBackupManager", "recycleHandler: no tasks to do");
        Handler handler = (Handler) this.tertiary;
        if (handler != null) {
            handler.getLooper().quit();
            this.tertiary = null;
        }
    }

    /**
     * Type lists are created on first use. Adding the same listener twice to a type fails the
     * check and is not added.
     */
    public void addListener(String type, EventHandler listener) {
        LinkedHashMap listeners = (LinkedHashMap) this.secondary;
        Object value;
        Object existing = listeners.get(type);
        if (existing == null) {
            existing = new ArrayList();
            listeners.put(type, existing);
        }
        ArrayList typeListeners = (ArrayList) existing;
        if (typeListeners.contains(listener)) {
            Checks.checkFailed("Check failed.");
        } else {
            typeListeners.add(listener);
            // A new listener at once receives every unconsumed sticky event of its type, except
            // events whose target is that listener.
            ArrayList sticky = (ArrayList) this.tertiary;
            Iterator iterator = sticky.iterator();
            while (iterator.hasNext()) {
                value = iterator.next();
                Event event = (Event) value;
                String eventType = event.getType();
                if (eventType.equals(type) && !event.consumed && !Intrinsics.areEqual(event.getTarget(), listener)) {
                    listener.onEvent(event);
                }
            }

            return;
        }
    }

    /**
     * Kind 29: registers for networks with capability 12 and keeps the callback in primary so
     * shutdown can unregister it; callbacks keep arriving until shutdown is called.
     */
    public BitmapBackupManager(ConnectivityManager connectivityManager, MemoryTrimListener pumpCallback) {
        this.kind = 29;
        this.secondary = connectivityManager;
        this.tertiary = pumpCallback;
        NetworkAvailabilityCallback callback = new NetworkAvailabilityCallback(this);
        this.primary = callback;
        NetworkRequest request = new NetworkRequest.Builder().addCapability(12).build();
        connectivityManager.registerNetworkCallback(request, callback);
    }

    /**
     * True when any of the three buckets holds an item; the middle line amounts to result ||
     * !second.items.isEmpty().
     */
    public boolean hasAnyPending() {
        ItemBucket first = (ItemBucket) this.secondary;
        boolean result = !first.items.isEmpty();

        ItemBucket second = (ItemBucket) this.primary;
        result = !(!result && second.items.isEmpty());

        ItemBucket third = (ItemBucket) this.tertiary;
        return result || !third.items.isEmpty();
    }

    /**
     * Unregisters the callback registered by the kind 29 constructor.
     */
    @Override
    public void shutdown() {
        ConnectivityManager con = ((ConnectivityManager) this.secondary);
        NetworkAvailabilityCallback back = (NetworkAvailabilityCallback) this.primary;
        con.unregisterNetworkCallback(back);
    }

    /**
     * The low two bits of cacheFlags cache the answer: 0 unknown, 1 no glyph, 2 has glyph, while
     * bit 4 is kept. For example, flags 4 with a glyph found become 4 & 4 | 2 = 6, and 6 & 3 == 2
     * returns true; later calls skip the Paint check.
     */
    public boolean hasGlyphFor(CharSequence cs, int start, int end, GlyphEntry metadata) {
        if ((metadata.cacheFlags & 3) == 0) {
            PaintGlyphChecker glyphs = (PaintGlyphChecker) this.primary;
            GlyphMetadataTable table = metadata.getMetadataItem();
            int vt = table.fieldOffset(8);
            if (vt != 0) {
                table.getBuffer().getShort(vt + table.getPosition());
            }
            // One StringBuilder per thread is reused and reset to length 0, so the characters from
            // start up to end are copied without a new builder per call.
            ThreadLocal threadStringBuilder = PaintGlyphChecker.STRING_BUILDER;
            if (threadStringBuilder.get() == null) {
                threadStringBuilder.set(new StringBuilder());
            }

            StringBuilder stringBuilder = (StringBuilder) threadStringBuilder.get();
            stringBuilder.setLength(0);

            while (start < end) {
                stringBuilder.append(cs.charAt(start));
                ++start;
            }

            Paint paint = glyphs.paint;
            String text = stringBuilder.toString();
            boolean hasGlyph = androidx.core.graphics.PaintCompat.hasGlyph(paint, text);
            int epoch = metadata.cacheFlags;
            if (hasGlyph) {
                metadata.cacheFlags = epoch & 4 | 2;
            } else {
                metadata.cacheFlags = epoch & 4 | 1;
            }
        }

        return (metadata.cacheFlags & 3) == 2;
    }

    /**
     * Restores from photo_backup/mask.bak under the cache directory and deletes the file in
     * finally whether decoding worked or not, so a backup is read at most once. The result is null
     * when the directory or file is missing or decoding fails.
     */
    public Bitmap readMaskBackup() {
        String tag = "BitmapBackupManager";

        DebugLog.log(tag, "onRestore: name=%s", new Object[]{"mask"});
        Bitmap result = null;
        Context context = (Context) this.secondary;
        File backupDir = new File(context.getCacheDir(), "photo_backup");
        if (!backupDir.exists()) {
            DebugLog.log(tag, "onRestore: backup dir does NOT exist");
            return result;
        } else {
            File backupFile = new File(backupDir, "mask.bak");
            if (!backupFile.exists()) {
                DebugLog.log(tag, "onRestore: backup file does NOT exist!");
            } else {
                DebugLog.log(tag, "onRestore: decoding ...");

                try {
                    result = BitmapFactory.decodeFile(backupFile.getAbsolutePath());
                } finally {
                    DebugLog.log(tag, "onRestore: removing backup file");
                    backupFile.delete();
                }
            }

            return result;
        }
    }

    public void setSourceHolder(SourceHolder sourceHolder) {
        ((SettingsWrapper) this.primary).state.sourceHolder = sourceHolder;
    }

    public SourceHolder getSourceHolder() {
        return ((SettingsWrapper) this.primary).state.sourceHolder;
    }

    public void setTimestamp(long timestamp) {
        SettingsWrapper settings = (SettingsWrapper) this.primary;
        settings.state.timestamp = timestamp;
    }

    public long getTimestamp() {
        return ((SettingsWrapper) this.primary).state.timestamp;
    }

    public void setPrimaryValue(PrimarySetting value) {
        SettingsWrapper settings = (SettingsWrapper) this.primary;
        settings.state.primarySetting = value;
    }

    /**
     * Providers are cached per url. A new one needs the host in secondary and a factory for the
     * url in the tertiary map; without either, the check fails, nothing is cached, and a later
     * call tries again.
     */
    public ResourceProvider getOrCreateProvider(String url) {
        HashMap providers = (HashMap) this.primary;

        ResourceProvider provider = (ResourceProvider) providers.get(url);
        if (provider == null) {
            provider = new ResourceProvider(3);
            ProviderHost host = (ProviderHost) this.secondary;
            if (host != null) {
                provider.owner = host;
                provider.key = url;
                HashMap factories = (HashMap) this.tertiary;
                Object factory = factories.get(url);
                if (factory != null) {
                    provider.factory = (ProviderFactory) factory;
                    providers.put(url, provider);
                } else {
                    provider = null;
                    Checks.checkFailed("Required value was null.");
                }
            } else {
                provider = null;
                Checks.checkFailed("Required value was null.");
            }
        }

        return provider;
    }

    /**
     * Kind 25: a fresh sequence state, a child list, and a binding that points back to this
     * instance and the parent container.
     */
    public BitmapBackupManager(ParentContainer parentContainer) {
        this.kind = 25;
        this.secondary = new SequenceState(0);
        this.tertiary = new ChildList();
        this.primary = new ParentBinding(18, this, parentContainer);
    }

    /**
     * Kind 2: the activity that onActionModeStateChanged starts action modes on; primary, the
     * current action mode, starts null.
     */
    public BitmapBackupManager(androidx.appcompat.app.AppCompatActivity activity) {
        int kind = 2;
        this.kind = kind;
        if (activity == null) {
            throw new NullPointerException();
        } else {
            this.secondary = activity;
        }
    }

    /**
     * Kind 13, the emoji matcher: tertiary gives the trie root, primary the glyph checker. Each
     * fixed code point sequence is matched once over its full length, with at most one result and
     * glyph checks off, through a LiteralMatcher emitter; the return value is not kept.
     */
    public BitmapBackupManager(MultiPanelController matcher, EmojiSpanFactory processor, PaintGlyphChecker glyphs, Set fixedCodePoints) {
        this.kind = 13;
        this.secondary = processor;
        this.tertiary = matcher;
        this.primary = glyphs;
        if (fixedCodePoints.isEmpty()) {
            return;
        }

        Iterator iterator = fixedCodePoints.iterator();

        while (iterator.hasNext()) {
            int[] codePoints = (int[]) iterator.next();
            String sequence = new String(codePoints, 0, codePoints.length);
            LiteralMatcher log = new LiteralMatcher(sequence, 2);
            this.matchEmojiSequence(sequence, 0, sequence.length(), 1, true, log);
        }
    }

    /**
     * Two passes: removing the listener from each list leaves the map's structure alone, then the
     * iterator's own remove drops the emptied types without a concurrent modification.
     */
    public void removeListener(EventHandler listener) {
        LinkedHashMap listeners = (LinkedHashMap) this.secondary;
        Iterator iterator = listeners.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ArrayList value = (ArrayList) entry.getValue();
            value.remove(listener);
        }

        Set entries = listeners.entrySet();
        Iterator cleanup = entries.iterator();

        while (cleanup.hasNext()) {
            Map.Entry entry = (Map.Entry) cleanup.next();
            ArrayList value = (ArrayList) entry.getValue();
            if (value.isEmpty()) {
                cleanup.remove();
            }
        }
    }

    /**
     * Kind 16: the method string "POST", the manifest URL and the handler for the request.
     */
    public BitmapBackupManager(String oManifestUrl, RequestHandler serviceAction) {
        this.kind = 16;
        this.secondary = "POST";
        this.tertiary = oManifestUrl;
        this.primary = serviceAction;
    }

    /**
     * Kind 5: Choreographer.getInstance returns the calling thread's choreographer, so this must
     * be built on a thread with a Looper.
     */
    public BitmapBackupManager(FrameAction resources) {
        this.kind = 5;
        this.secondary = resources;
        this.tertiary = Choreographer.getInstance();
        this.primary = new FrameTicker(this);
    }

    /**
     * True if any unconsumed event of this type is either sticky (tertiary) or still waiting for a
     * delayed dispatch (primary).
     */
    public boolean hasEventFor(String type) {
        found: {
            ArrayList sticky = (ArrayList) this.tertiary;
            if (!sticky.isEmpty()) {
                Iterator iterator = sticky.iterator();

                while (iterator.hasNext()) {
                    Event event = (Event) iterator.next();
                    if (event.getType().equals(type) && !event.consumed) {
                        break found;
                    }
                }
            }

            ArrayList pending = (ArrayList) this.primary;
            if (!pending.isEmpty()) {
                Iterator iterator = pending.iterator();

                while (iterator.hasNext()) {
                    Event event = (Event) iterator.next();
                    if (event.getType().equals(type) && !event.consumed) {
                        break found;
                    }
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Ordinal 0 goes to first and owned, 1 to second and owned. Ordinal 2 goes to owned when the
     * holder has an owner and to first otherwise, ordinal 3 to owned or second the same way; any
     * other ordinal hits noWhenBranchMatched.
     */
    public void addToBucket(TrackedItem holder, BucketKind bucket) {
        ItemBucket first = (ItemBucket) this.secondary;
        ItemBucket second = (ItemBucket) this.tertiary;
        ItemBucket owned = (ItemBucket) this.primary;
        int ordinal = bucket.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        if (holder.owner != null) {
                            owned.add(holder);
                            return;
                        }
                        second.add(holder);
                        return;
                    }

                    Checks.noWhenBranchMatched();
                    return;
                }

                if (holder.owner != null) {
                    owned.add(holder);
                    return;
                }
                first.add(holder);
                return;
            }

            second.add(holder);
            owned.add(holder);
            return;
        }

        first.add(holder);
        owned.add(holder);
    }

    /**
     * The previous file is deleted before the recycled check, so a recycled bitmap leaves no
     * backup at all. A failure to open the file propagates as FileNotFoundException; PNG is
     * lossless, so quality 100 does not change the output.
     */
    public void saveMaskBackup(Bitmap bitmap) throws FileNotFoundException {
        String tag = "BitmapBackupManager";

        DebugLog.log(tag, "onBackup: name=%s, bmp=%s", new Object[]{"mask", bitmap});
        Context context = (Context) this.secondary;
        File backupDir = new File(context.getCacheDir(), "photo_backup");
        // A missing directory that cannot be created ends the backup with only a log line.
        if (!backupDir.exists() && !backupDir.mkdirs()) {
            DebugLog.log(tag, "onBackup: can't create backup dir");
            return;
        }

        File backupFile = new File(backupDir, "mask.bak");
        if (backupFile.exists()) {
            boolean deleted = backupFile.delete();
            // If the old file cannot be removed, it stays and nothing new is written.
            if (!deleted) {
                DebugLog.log(tag, "onBackup: can\'t remove previous file");
                return;
            }
        }

        DebugLog.log(tag, "onBackup: compressing ...");
        if (bitmap.isRecycled()) {
            DebugLog.log(tag, "onBackup: bitmap has been recycled!!! Skipping backup");
        } else {
            FileOutputStream stream = new FileOutputStream(backupFile.getAbsolutePath());
            try {
                DebugLog.log(tag, "onBackup: compressed=%b", bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // closing failure leaves nothing more to do
                }
            }
        }
    }

    /**
     * Keeps the bitmap in memory under its name and writes its disk backup, so takeMaskBitmap
     * finds it in the cache, or on disk once the process has been restarted. A failure to open
     * the backup file is only logged; the bitmap stays cached.
     */
    public synchronized void backup(String name, Bitmap bitmap) {
        ((HashMap) this.primary).put(name, bitmap);
        try {
            // The disk file is always mask.bak whatever name is, so only the last bitmap backed up
            // survives on disk.
            saveMaskBackup(bitmap);
        } catch (FileNotFoundException e) {
            DebugLog.log("BitmapBackupManager", "onBackup: can't open backup file, %s", e);
        }
    }

    /** The shared backup manager (getSharedInstance), from whose cache takeMaskBitmap restores. */
    public static BitmapBackupManager of(Context context) {
        return getSharedInstance(context);
    }

    /**
     * A cache hit removes the entry, so the bitmap is handed out once; a miss reads the disk
     * backup, which deletes the file. The final log prints true when the disk restore produced a
     * bitmap.
     */
    public synchronized Bitmap takeMaskBitmap() {
        boolean ok = true;

        DebugLog.log("BitmapBackupManager", "restore: name=%s", "mask");

        HashMap cache = (HashMap) this.primary;
        Bitmap bitmap = (Bitmap) cache.get("mask");
        if (bitmap != null) {
            DebugLog.log("BitmapBackupManager", "restore: cache hit", "mask");
            cache.remove("mask");
        } else {
            bitmap = this.readMaskBackup();

            if (bitmap != null) {
                ok = false;
            }

            DebugLog.log("BitmapBackupManager", "restore: finished ok=%b", !ok);
        }

        return bitmap;
    }

    /**
     * Metadata keys whose value equals the androidx_startup string are class names; those
     * implementing Initializer are recorded in tertiary and created. A null bundle does nothing,
     * and an unknown class name becomes a StartupException.
     */
    public void discoverDependencies(Bundle bundle) {
        HashSet discovered = (HashSet) this.tertiary;
        Context context = (Context) this.secondary;
        String startupValue = context.getString(androidx.startup.R.string.androidx_startup);
        if (bundle == null) {
            return;
        }

        try {
            // One in-progress set is shared by every top-level component, so a cycle through any
            // of them is caught.
            HashSet initializing = new HashSet();
            Iterator keys = bundle.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = bundle.getString(key, (String) null);
                if (startupValue.equals(value)) {
                    Class<androidx.startup.Initializer> initializerClass = androidx.startup.Initializer.class;
                    Class component = Class.forName(key);
                    if (initializerClass.isAssignableFrom(component)) {
                        discovered.add(component);
                    }
                }
            }

            Iterator components = discovered.iterator();

            while (components.hasNext()) {
                Class component = (Class) components.next();
                this.initializeComponent(component, initializing);
            }

        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    /**
     * Instances are memoized in primary. The set holds classes being created, and meeting one
     * again is a cycle: if A depends on B and B on A, A enters the set, then B, and B's dependency
     * A is found there and throws.
     */
    public Object initializeComponent(Class type, HashSet set) {
        HashMap initialized = (HashMap) this.primary;
        boolean tracing = TraceCompat.isEnabled();
        Object result;

        try {
            if (tracing) {
                TraceCompat.beginSection(type.getSimpleName());
            }
            if (set.contains(type)) {
                String message = "Cannot initialize " + type.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(type)) {
                set.add(type);
                try {
                    androidx.startup.Initializer initializer = (androidx.startup.Initializer) type.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    // Dependencies are created before create() is called on this initializer, so
                    // they are already in the map when it runs.
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator iterator = dependencies.iterator();

                        while (iterator.hasNext()) {
                            Class dependency = (Class) iterator.next();
                            if (!initialized.containsKey(dependency)) {
                                this.initializeComponent(dependency, set);
                            }
                        }
                    }

                    result = initializer.create((Context) this.secondary);
                    set.remove(type);
                    initialized.put(type, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                result = initialized.get(type);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Kind 9: the SettingsWrapper whose state the setters and getters use, and a FrameAction bound
     * to this instance.
     */
    public BitmapBackupManager(SettingsWrapper parent) {
        this.kind = 9;
        this.primary = parent;
        this.secondary = new FrameAction(this, 20);
    }

    /**
     * A positive delay parks the event in pending, where hasEventFor sees it, and posts a
     * redispatch on the current thread controller; without a controller the check fails and the
     * event stays in pending.
     */
    public void dispatchEvent(Event event, int delay) {
        ArrayList pending = (ArrayList) this.primary;
        if (delay > 0) {
            pending.add(event);
            ThreadBoundObject controller = Platform.currentThreadController();
            if (controller != null) {
                controller.postDelayed(new EventRedispatch(this, event), delay);
                return;
            }
            Checks.checkFailed("Required value was null.");
            return;
        }

        // Consumed events go to no one. Sticky ones are kept in tertiary for addListener to
        // replay, and the event's own target is skipped.
        if (!event.consumed) {
            if (event.sticky) {
                ((ArrayList) this.tertiary).add(event);
            }

            LinkedHashMap listeners = (LinkedHashMap) this.secondary;
            ArrayList typeListeners = (ArrayList) listeners.get(event.getType());
            if (typeListeners != null) {
                // iterate over a copy so handlers may unsubscribe while being notified
                for (EventHandler handler : (List<EventHandler>) CollectionUtils.toList(typeListeners)) {
                    if (!Intrinsics.areEqual(handler, event.getTarget())) {
                        handler.onEvent(event);
                    }
                }
            }
        }

        // Removing an event that was never queued leaves pending unchanged.
        pending.remove(event);
    }

    /**
     * Works only at a collapsed cursor. It computes a range before and after it, by code points in
     * graphemes mode and by chars otherwise, and deletes only when the range meets a GlyphSpan;
     * the range then grows to cover every such span. Otherwise it returns false without editing.
     */
    public static boolean deleteCharsAroundCursor(android.view.inputmethod.InputConnection companion, Editable content, int beforeLength, int afterLength, boolean graphemesMode) {
        if (content != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(content);
            int selectionEnd = Selection.getSelectionEnd(content);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (graphemesMode) {
                    // walk back by code points, keeping surrogate pairs together
                    int remaining = Math.max(beforeLength, 0);
                    int contentLength = content.length();
                    findStart: {
                        // Moving back, each non-surrogate char counts one, and a low surrogate
                        // must be preceded by a high surrogate, the pair counting one. For
                        // example, "a" then a surrogate pair, with the cursor at 3 and
                        // beforeLength 1, gives start 1. A lone surrogate, or running off the
                        // start mid-pair, yields −1.
                        if (selectionStart >= 0 && contentLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean pendingLowSurrogate = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    if (--selectionStart < 0) {
                                        if (pendingLowSurrogate) {
                                            break invalidStart;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char ch = content.charAt(selectionStart);
                                    if (pendingLowSurrogate) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    pendingLowSurrogate = true;
                                }
                            }
                        }
                        selectionStart = -1;
                    }

                    // walk forward by code points, keeping surrogate pairs together
                    int remainingAfter = Math.max(afterLength, 0);
                    end = content.length();
                    findEnd: {
                        // The forward walk mirrors it: a high surrogate needs a following low one,
                        // and reaching the end is fine unless mid-pair, in which case end becomes
                        // content.length().
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingHighSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (pendingHighSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char ch = content.charAt(selectionEnd);
                                    if (pendingHighSurrogate) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }
                        end = -1;
                    }

                    // An unpaired surrogate on either side aborts without deleting.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Example: cursor 5, beforeLength 2, afterLength 10, length 8 gives the range
                    // 3 to 8.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, content.length());
                }

                GlyphSpan[] spans = content.getSpans(selectionStart, end, GlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (GlyphSpan span : spans) {
                        int spanStart = content.getSpanStart(span);
                        int spanEnd = content.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }

                    // The bounds are clamped again because span ends may reach past the range.
                    int start = Math.max(selectionStart, 0);
                    end = Math.min(end, content.length());
                    // The batch edit makes the input connection see the deletion as one change.
                    companion.beginBatchEdit();
                    content.delete(start, end);
                    companion.endBatchEdit();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * With no modifier keys and a collapsed cursor, deletes the whole first span the cursor is
     * strictly inside, or at its end (at its start when gravityInverted). For example, a span from
     * 4 to 7 with the cursor at 7, not inverted, deletes 4 to 7.
     */
    public static boolean deleteSpanOnBackspace(Editable content, KeyEvent event, boolean gravityInverted) {
        int metaState = event.getMetaState();
        if (KeyEvent.metaStateHasNoModifiers(metaState)) {
            int selectionStart = Selection.getSelectionStart(content);
            int selectionEnd = Selection.getSelectionEnd(content);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                GlyphSpan[] spans = content.getSpans(selectionStart, selectionEnd, GlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (int i = 0; i < spans.length; i++) {
                        GlyphSpan span = spans[i];
                        int spanStart = content.getSpanStart(span);
                        int spanEnd = content.getSpanEnd(span);
                        if (gravityInverted && spanStart == selectionStart || !gravityInverted && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            content.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Hidden state finishes and forgets any current mode. Visible state starts a support action
     * mode when none exists, or invalidates the existing one so its menu is rebuilt.
     */
    public void onActionModeStateChanged(MenuFlags state) {
        androidx.appcompat.view.ActionMode origMyActionMode = (androidx.appcompat.view.ActionMode) this.primary;
        MpLoggerKt.printWithTag(
                "ActionModeStateUiController",
                "onActionModeStateChanged: myActionMode=" + origMyActionMode + ", state changed to " + state);

        boolean active = state.visible;
        if (!active) {
            if (this.primary != null) {
                androidx.appcompat.view.ActionMode actionMode = (androidx.appcompat.view.ActionMode) this.primary;
                actionMode.finish();
            }
            this.primary = null;
        } else {
            if (origMyActionMode == null && active) {
                MpLoggerKt.printWithTag("ActionModeStateUiController", "startActionMode");
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.secondary;
                activity.startSupportActionMode(new HomeProviders(2, this, state));
            } else if (origMyActionMode != null && active) {
                origMyActionMode.invalidate();
            }
        }
    }

    /**
     * Per-kind slot setup. Kind 6 maps are used by getOrCreateProvider, whose host in secondary
     * starts null, so it fails its check until one is set. Kind 12 holds the three item buckets,
     * and kind 14 the listener map, sticky list and pending list.
     */
    public BitmapBackupManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.secondary = null;
                this.primary = new HashMap<>();
                this.tertiary = new HashMap<>();
                return;
            case 10:
                this.secondary = new WeatherInfo2[4];
                this.primary = new long[4];
                return;
            case 12:
                this.secondary = new ItemBucket(6, (byte) 0);
                this.tertiary = new ItemBucket(6, (byte) 0);
                this.primary = new ItemBucket(6, (byte) 0);
                return;
            case 14:
                this.secondary = new LinkedHashMap<>();
                this.tertiary = new ArrayList<>();
                this.primary = new ArrayList<>();
                return;
            // Kind 15 requires RsSystemContext to be initialized first, and otherwise fails before
            // creating the update manager.
            case 15: {
                this.secondary = new BooleanHolder(false);
                RsSystemContext systemContext = RsSystemContext.instance;
                if (systemContext == null) {
                    Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                    throw null;
                }
                AppUpdateManager manager = AppUpdateManagerFactory.create((YoWindowApplication) systemContext.context);
                this.tertiary = manager;
                this.primary = new AppUpdateCallback(this);
                return;
            }
            // In kinds 18 and 19, primary and tertiary share one holder object, so a change
            // through one slot shows in the other.
            case 18:
                this.secondary = new ModeHolder(1);
                this.primary = this.tertiary = new ModeHolder(0);
                return;
            case 19:
                this.secondary = new FlagHolder(true);
                this.primary = this.tertiary = new FlagHolder(false);
                return;
            case 22:
                new HashMap<>();
                return;
            case 28: {
                long[] emptyLongs = EmptyLongs.EMPTY_LONGS;
                this.secondary = new ChunkArrays();
                return;
            }
            // Other kinds get a plain Object in primary, which getSource can lock on.
            default:
                this.primary = new Object();
                return;
        }
    }

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built instance;
     * getInstance builds a kind 1 instance, unrelated to sharedInstance.
     */
    public static volatile BitmapBackupManager lazyInstance;
    public final static Object lock = new Object();

    public static BitmapBackupManager getInstance(Context context) {
        if (lazyInstance == null) {
            synchronized (lock) {
                if (lazyInstance == null)
                    lazyInstance = new BitmapBackupManager(context);
            }
        }

        return lazyInstance;
    }

    /**
     * The context of the first caller is the one stored; later callers get the same instance and
     * their context is ignored.
     */
    public static BitmapBackupManager getSharedInstance(Context context) {
        BitmapBackupManager instance;
        synchronized (BitmapBackupManager.class) {
            instance = sharedInstance;
            if (instance == null) {
                synchronized (BitmapBackupManager.class) {
                    instance = sharedInstance;
                    if (instance == null) {
                        instance = new BitmapBackupManager(0, false);
                        instance.primary = new HashMap<>();
                        instance.secondary = context;
                        sharedInstance = instance;
                    }
                }
            }
        }

        return instance;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Selects which of the roles this instance plays
    public final int kind;
    /**
     * Role-dependent slots, filled per kind by the constructors; calling a method meant for
     * another kind casts them wrongly.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    // Kind 26, the ongoing notification's model (OngoingNotificationController.start builds it): the
    // notification's own time state, its WeatherModel and the LiveMomentModel the time state follows.
    public TimeState timeState;
    public LandscapeController2 controller;
    public LiveMomentModel momentModel;

    // Kind 22, the landscape migration holder (LandscapeOrganizerFragment.disposeHelper): the
    // running migration task, the progress-visibility callback and the callback run when it ends.
    public Object pending;
    public Object progressListener;
    public Object onFinished;

    // The draw context that TaggedDispatcher's draw transform (setDragOffset, translate,
    // rotatePivot) works on: its canvas and its size, packed as two float bit patterns (width in
    // the high half, height in the low half). Plain state.
    public RenderCanvas canvas;
    public long packedSize;

    public final RenderCanvas getCanvas() {
        return this.canvas;
    }

    public final long getPackedSize() {
        return this.packedSize;
    }

    public final void setPackedSize(long packedSize) {
        this.packedSize = packedSize;
    }

    /**
     * Walks the trie one code point at a time between start and end. resultType caps how many
     * matches are emitted, and matchedLength counts them. The emitter can stop the walk by
     * returning false from acceptInput. When handleRanges is false, sequences that hasGlyphFor reports
     * as drawable are skipped without counting.
     */
    public Object matchEmojiSequence(CharSequence cs, int start, int end, int resultType, boolean handleRanges, TextFilter emitter) {
        // The walk starts from the trie root held by the MultiPanelController in tertiary.
        MatchState buffer = new MatchState((GlyphTreeNode) ((MultiPanelController) this.tertiary).third);
        int codePoint = Character.codePointAt(cs, start);
        int matchedLength = 0;
        boolean keepGoing = true;
        outer:
        while (true) {
            // matchStart marks where the current candidate begins; each continue outer restarts
            // the candidate from the current start.
            int matchStart = start;
            while (start < end && matchedLength < resultType && keepGoing) {
                GlyphTreeNode next = buffer.currentNode.children.get(codePoint);
                // 1: no match, 2: keep reading, 3: sequence found
                int action;
                if (buffer.state != 2) {
                    if (next == null) {
                        buffer.reset();
                        action = 1;
                    } else {
                        buffer.state = 2;
                        buffer.currentNode = next;
                        buffer.matchCount = 1;
                        action = 2;
                    }
                } else if (next != null) {
                    buffer.currentNode = next;
                    buffer.matchCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    buffer.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    GlyphTreeNode current = buffer.currentNode;
                    if (current.data != null) {
                        if (buffer.matchCount == 1) {
                            if (!buffer.isFlushable()) {
                                buffer.reset();
                                action = 1;
                            } else {
                                buffer.flushNode = buffer.currentNode;
                                buffer.reset();
                                action = 3;
                            }
                        } else {
                            buffer.flushNode = current;
                            buffer.reset();
                            action = 3;
                        }
                    } else {
                        buffer.reset();
                        action = 1;
                    }
                } else {
                    action = 2;
                }
                buffer.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // start points at the code point that ended the match, which is not
                        // consumed, so the emitted range stops before it and the next candidate
                        // starts on it.
                        if (!handleRanges && hasGlyphFor(cs, matchStart, start, buffer.flushNode.data)) {
                            continue outer;
                        }
                        keepGoing = emitter.acceptInput(cs, matchStart, start, buffer.flushNode.data);
                        matchedLength++;
                        continue outer;
                    }
                    // Keep reading: advances one code point, one or two chars.
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(cs, start);
                    }
                    continue;
                }
                // No match: restarts one code point after matchStart, so later code points of a
                // failed candidate are tried again. A candidate starting with a surrogate pair at
                // 10 that fails at 14 restarts at 12.
                start = Character.charCount(Character.codePointAt(cs, matchStart)) + matchStart;
                if (start < end) {
                    codePoint = Character.codePointAt(cs, start);
                }
                continue outer;
            }
            // Input ran out inside a match: the trailing candidate is emitted under the same
            // completeness, count and glyph rules, without updating the count.
            if (buffer.state == 2 && buffer.currentNode.data != null
                    && (buffer.matchCount > 1 || buffer.isFlushable()) && matchedLength < resultType && keepGoing
                    && (handleRanges || !hasGlyphFor(cs, matchStart, start, buffer.currentNode.data))) {
                emitter.acceptInput(cs, matchStart, start, buffer.currentNode.data);
            }
            return emitter.getResult();
        }
    }

}
