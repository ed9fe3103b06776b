/*
 * Drives a map's radar tile overlays across a series of time moments. onCapabilitiesLoaded turns
 * the radar capabilities into the moment list, sets the map's zoom limits and creates one
 * TileOverlayWrapper per moment in overlays, keyed by String.valueOf(moment). Every later lookup
 * uses that same key, so the other methods expect it to have run first; findAvailableMoment throws
 * if the current moment has no wrapper. Each tile request goes through onTileLoading, which marks
 * the tile pending in its wrapper, and each finished tile goes through onTileDataLoaded, which
 * clears the mark, resets overlays that need redrawing and reports the end of loading. When
 * loading ends and playback is off, a 300 ms idle timer runs performWhenIdle, which asks again at
 * high resolution for current-moment tiles that have grown stale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.host.map.YoGoogleMap;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.radar.Capabilities;
import yo.lib.mp.model.radar.CapabilitiesData;
import yo.lib.mp.model.radar.Extent;
import yo.lib.mp.model.radar.ImageData;
import yo.lib.mp.model.radar.TimesData;

/**
 * Holds all overlay and loading state for one map; tileStateMap, tileRepository and the static
 * TileCache are shared with the tile providers that showOverlay creates.
 */
public final class RadarTileOverlayController {
    /**
     * Supplies the current moment and the history list; onCapabilitiesLoaded also stores the
     * moment list in its items and the minimum and maximum zoom in its count and index fields.
     */
    public final RadarSource radarState;
    /**
     * Dispatched with "tiles" once at the start of each loading run; tilesLoading keeps later tile
     * requests from dispatching it again.
     */
    public final Signal loadingTracker;
    /**
     * Fired from onTileDataLoaded when a tile of another zoom finishes with nothing left loading,
     * and when a whole loading run ends.
     */
    public final ActionDispatcher refreshTrigger;
    public final ActionDispatcher tileRefreshTrigger;
    /**
     * Fired by stop, and only while playback is on.
     */
    public final ActionDispatcher clearTrigger;
    public final Signal visibilityTracker;
    /**
     * Starts at StatusEvent(0); showOverlays sets 1, each failure path of onCapabilitiesLoaded
     * sets 2, and a successful load that finds a now-moment sets 0 again.
     */
    public final ObservableValue2 statusFlow;
    /**
     * While true, the idle timer is neither started by onTileDataLoaded nor by updateState, and a
     * finished run is reported only once every moment is loaded.
     */
    public boolean playing;
    /**
     * Set to a new TileOverlayTask once onCapabilitiesLoaded has shown the now-moment overlay.
     */
    public TileOverlayTask timeMomentCallback;
    public Callback2 frameBinding;
    /**
     * Expected to be non-null whenever playing is true; stop cancels it and clears the field.
     */
    public LoggingErrorHandler playbackTimer;
    /**
     * Set by showOverlays; nothing in this class clears it.
     */
    public boolean overlaysShown;
    /**
     * One TileOverlayWrapper per moment, keyed by String.valueOf(TimeValue); two moments with the
     * same string form would share one entry, the later put replacing the earlier.
     */
    public final HashMap overlays;
    /**
     * RadarTileProvider per moment under the same key as overlays, in the order showOverlay
     * created them.
     */
    public final LinkedHashMap overlayWrappers;
    /**
     * Last ParamCache delivered for each tile, keyed by TileCache.buildKey of its descriptor.
     */
    public final HashMap tileResults;
    public final MapController googleMap;
    /**
     * Created once by showOverlays from the repository's empty bytes; onCapabilitiesLoaded hides
     * it once moment overlays exist.
     */
    public TileOverlay2 loadingOverlay;
    public boolean initialized;
    /**
     * True from the first onTileLoading of a run until onTileDataLoaded reports the run finished.
     */
    public boolean tilesLoading;
    /** Set while the user drags the radar time line (TimeLineSeekBar.onStartTrackingTouch); nothing in the tree reads it. */
    public boolean trackingTouch;
    /**
     * Non-null only while the idle timer is running; startIdleTimer does nothing while it is set,
     * and stopIdleTimer clears it.
     */
    public RsTimer idleTimer;
    /**
     * Cleared each time showOverlay runs.
     */
    public boolean pendingReset;
    public final TileRepository tileRepository;
    /**
     * Wall-clock time of the most recent onTileDataLoaded.
     */
    public long lastTileTime;
    /**
     * Truncated camera zoom at construction, as is initialZoom.
     */
    public int lastZoom;
    public DebugTileProvider overlayCallback;
    /**
     * Scope bound to the main dispatcher, so work launched on it runs where the map and overlays
     * are touched.
     */
    public final CoroutineScopeImpl coroutineScope;
    /**
     * Once set, onTileDataLoaded returns at once and the request loops no longer feed
     * synchronously loaded tiles back into it.
     */
    public boolean disposed;
    /**
     * Starts at latitude and longitude zero.
     */
    public GeoPoint cameraTarget;
    public TileOverlay2 debugOverlay;
    /**
     * Attached to each idle timer's tickSignal when the timer starts and detached again in
     * stopIdleTimer.
     */
    public final TileOverlayCameraListener idleListener;
    /**
     * The shared cache instance; the constructor and the request methods also use its static
     * members directly, so every controller sees the same tiles.
     */
    public final TileCache tileCache;
    /**
     * Per-tile ImageLoadState keyed by LayerDescriptor; each RadarTileProvider receives this same
     * store, so states set here and by the providers are seen by both.
     */
    public final TileStateStore tileStateMap;
    /**
     * Camera zoom at construction, truncated toward zero.
     */
    public final int initialZoom;
    /** When the user last paused playback (System.currentTimeMillis()), stamped by the radar fragment. */
    public long lastPauseTime;
    /**
     * What the radar fragment is told of playback through (onPlaybackStarted): the controller
     * itself, whose triggers the fragment connects when the map is ready.
     */
    public final RadarTileOverlayController playbackView = this;

    /**
     * Sets up empty state, reads the camera zoom and decides whether the shared tile cache from an
     * earlier session may be reused.
     */
    public RadarTileOverlayController(RadarSource radarState, YoGoogleMap yoGoogleMap, RadarTileLoader taggedTask) {
        this.radarState = radarState;
        this.googleMap = yoGoogleMap;
        // All signals and dispatchers start with false.
        this.loadingTracker = new Signal(false);
        this.refreshTrigger = new ActionDispatcher(false);
        this.tileRefreshTrigger = new ActionDispatcher(false);
        this.clearTrigger = new ActionDispatcher(false);
        this.visibilityTracker = new Signal(false);
        this.statusFlow = new ObservableValue2(new StatusEvent(0));
        this.overlays = new HashMap();
        this.overlayWrappers = new LinkedHashMap();
        this.tileResults = new HashMap();
        // tileStateMap must exist before any overlay is created, since showOverlay hands it to
        // each provider.
        this.tileStateMap = new TileStateStore(2);
        kotlinx.coroutines.CoroutineDispatcher defaultStyle = DefaultStyles2.defaultStyle;

        this.coroutineScope = AndroidUtils.withDefaultDispatcher(MainDispatcherHolder.MAIN_DISPATCHER);
        // The cast drops the fraction, so a camera zoom of 5.8 is stored as 5.
        int zoom = (int) yoGoogleMap.getCameraPosition().zoom;
        this.lastZoom = zoom;
        this.initialZoom = zoom;
        this.tileCache = TileCache.INSTANCE;
        // Runs before the keep-time check below, which may itself clear the cache again.
        TileCache.cancelClear();

        TileFetchCallback fetchCallback = new TileFetchCallback(1);
        // The repository fetches through fetchCallback and the given loader; every tile request in
        // this class goes through it.
        this.tileRepository = new TileRepository(fetchCallback, taggedTask);
        this.tileRepository.setListener(new LambdaObserver(this, 26));

        yoGoogleMap.getUISettings().setRotateGesturesEnabled(false);

        ViewBridge.logVerbose("TileCacheImpl", "setTileCacheKeepTime: 600");
        // 600000 ms is ten minutes, the 600 seconds in the log line above.
        TileCache.keepTimeMs = 600000L;

        long initTime = System.currentTimeMillis();
        long prevInitTime = TileCache.lastAccessTime;
        ViewBridge.logVerbose("TileCacheImpl", "setInitTime: initTime=" + initTime + ", prev=" + prevInitTime);

        // A last-access time of zero means no earlier session stamped it, so the else branch below
        // stamps the current time.
        long lastAccess = TileCache.lastAccessTime;
        if (lastAccess != 0L) {
            // For example, a last access nine minutes ago is under the keep time, so the cache is
            // kept and lastAccessTime is left as it was; eleven minutes ago clears the cache and
            // stamps the current time.
            boolean valid = initTime - lastAccess < TileCache.keepTimeMs;
            ViewBridge.logVerbose("TileCacheImpl", "setInitTime: cache valid=" + valid);
            if (!valid) {
                TileCache.clearCacheAndCancelTimer();
                TileCache.lastAccessTime = initTime;
            }
        } else {
            TileCache.lastAccessTime = initTime;
        }

        ViewBridge.logVerbose("TileOverlayController", "init: locationCat=" + radarState.getLocationCategory());
        new LazyValue(new ServiceFactory(18));
        new LazyValue(new ServiceFactory(19));
        // Stays at 0,0 until a camera change updates it.
        this.cameraTarget = new GeoPoint(0.0, 0.0);
        // Kind 1 is the idle-tick listener; onCapabilitiesLoaded later installs a kind 0 listener
        // on the map's camera.
        this.idleListener = new TileOverlayCameraListener(this, 1);
    }

    /**
     * Stops the timer, detaches every tick listener and clears idleTimer, so the next
     * startIdleTimer creates a fresh timer.
     */
    public final void stopIdleTimer() {
        if (this.idleTimer == null) return;
        ViewBridge.logVerbose("TileOverlayController", "cancelIdleTimer");
        RsTimer timer = this.idleTimer;
        if (timer != null) {
            timer.stop();
            // Removes idleListener, which startIdleTimer attached; a new timer gets it attached
            // again.
            timer.tickSignal.removeAll();
            this.idleTimer = null;
        }
    }

    /**
     * Takes a finished tile: records its state and result, removes it from its wrapper's pending
     * map, marks the wrapper loaded once nothing is pending, redraws the overlay if it was drawn
     * while loading, and decides whether the whole loading run has ended.
     */
    public final void onTileDataLoaded(ParamCache tile) {
        if (this.disposed) return;

        LayerDescriptor p = tile.param;
        // The state is only written when it changed, so an unchanged tile causes no write to the
        // shared store.
        if (this.tileStateMap.get(p) != TileStates.stateOf(tile)) {
            this.tileStateMap.set(p, TileStates.stateOf(tile));
        }
        this.lastTileTime = System.currentTimeMillis();
        String key = TileCache.buildKey(p);
        ViewportPosition viewportPosition = p.spec;
        this.tileResults.put(key, tile);

        TimeValue timeValue = p.period;
        // Each loaded tile must belong to a moment created in onCapabilitiesLoaded; otherwise the
        // check fails and nothing else runs.
        Object wrapperObj = this.overlays.get(String.valueOf(timeValue));
        if (wrapperObj == null) {
            Checks.fail("Required value was null.");
            return;
        }
        TileOverlayWrapper wrapper = (TileOverlayWrapper) wrapperObj;

        LinkedHashMap loadingMap = wrapper.loadingTileMap;
        ObservableValue2 loadedState = wrapper.loadedState;
        // Read before the tile is removed, so shouldReset below reflects the overlay passing from
        // loading to loaded.
        boolean wasLoading = wrapper.hasPendingTiles();

        int vp = viewportPosition.zoom;
        String vpKey = String.valueOf(vp);
        // Pending tiles are grouped by zoom string, then keyed as x_y_zoom; tile (3,5) at zoom 6
        // sits under "6" as "3_5_6". onTileLoading and showOverlay build the same keys.
        Map zoomMap = (Map) loadingMap.get(vpKey);
        if (zoomMap == null) {
            zoomMap = new LinkedHashMap();
            loadingMap.put(vpKey, zoomMap);
        }
        zoomMap.remove(viewportPosition.x + "_" + viewportPosition.y + "_" + viewportPosition.zoom);

        // An overlay that was already on the map while tiles were missing has drawn blanks for
        // them and must be redrawn.
        boolean shouldReset = wrapper.shown && wasLoading;

        // loadedState flips to true only when this tile was the last pending one in the wrapper
        // and it was still false.
        if (!wrapper.hasPendingTiles() && !((Boolean) loadedState.value)) {
            loadedState.setValue(Boolean.TRUE);
            ViewBridge.logVerbose("Radar::TileOverlayWrapper", "setTileLoaded: " + p + ". All tiles loaded, needsReset=" + shouldReset);
        }

        if (shouldReset) {
            wrapper.dirty = true;
        }
        wrapper.validate();

        // Computed after this tile was removed, so it is false when this was the last pending tile
        // in every wrapper.
        boolean anyLoading = hasLoadingOverlays();
        // A tile from a zoom the camera has left, arriving with nothing left loading, still fires
        // a refresh so listeners see that loading stopped.
        if (viewportPosition.zoom != getCameraZoom() && !anyLoading) {
            this.refreshTrigger.fire();
        }

        // Only when the tile is at the camera zoom and no tile of that zoom is still pending is a
        // visible overlay reset, so it redraws once per zoom rather than per tile.
        if (getCameraZoom() == viewportPosition.zoom) {
            String camZoomKey = String.valueOf(getCameraZoom());
            Map camZoomMap = (Map) loadingMap.get(camZoomKey);
            if (camZoomMap == null) {
                camZoomMap = new LinkedHashMap();
                loadingMap.put(camZoomKey, camZoomMap);
            }
            if (camZoomMap.isEmpty()) {
                TileOverlay2 overlay = wrapper.tileOverlay;
                if (overlay != null ? overlay.isVisible() : false) {
                    ViewBridge.logDebug("TileOverlayController", "doOnTileDataLoaded: resetting Overlay. Triggered by " + p + " load");
                    resetTileOverlay(timeValue);
                }
            }
        }

        if (!anyLoading) {
            // While playing, the run is reported as finished only when findAvailableMoment returns
            // null, meaning the visible tiles of every moment are in the cache.
            if (!this.playing || findAvailableMoment() == null) {
                ViewBridge.logDebug("TileOverlayController", "doOnTileDataLoaded: loading finished");
                this.refreshTrigger.fire();
                this.tilesLoading = false;
            }
            // The high-resolution pass of the idle timer runs only while playback is off.
            if (!this.playing) {
                startIdleTimer();
            }
        }
    }

    /**
     * Marks a tile as pending: flags the start of a loading run, sets its state to LOADING and
     * adds it to its wrapper's pending map, which clears the wrapper's loaded flag.
     */
    public final void onTileLoading(LayerDescriptor paramCache) {
        // tilesLoading and loadingTracker are updated before the wrapper is looked up.
        if (!this.tilesLoading) {
            this.loadingTracker.dispatch("tiles");
            this.tilesLoading = true;
        }

        TimeValue timeValue = paramCache.period;
        ViewportPosition viewportPosition = paramCache.spec;

        String momentKey = String.valueOf(timeValue);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(momentKey);
        if (wrapper != null) {
            ImageLoadState currentState = this.tileStateMap.get(paramCache);
            if (currentState != ImageLoadState.LOADING) {
                this.tileStateMap.set(paramCache, ImageLoadState.LOADING);
            }

            String vpKey = String.valueOf(viewportPosition.zoom);
            LinkedHashMap loadingMap = wrapper.loadingTileMap;
            Map zoomMap = (Map) loadingMap.get(vpKey);
            if (zoomMap == null) {
                zoomMap = new LinkedHashMap();
                loadingMap.put(vpKey, zoomMap);
            }

            ObservableValue2 loadedState = wrapper.loadedState;
            boolean wasLoaded = (Boolean) loadedState.value;
            // Keyed as x_y_zoom, so a second request for the same tile replaces its entry and the
            // tile is counted once.
            zoomMap.put(viewportPosition.x + "_" + viewportPosition.y + "_" + viewportPosition.zoom, paramCache);

            if (wasLoaded) {
                ViewBridge.logVerbose("Radar::TileOverlayWrapper", "setTileLoading: %s. Overlay loading ...", paramCache);
            }
            // Set on every call, so a wrapper is never loaded while any of its tiles is pending.
            loadedState.setValue(Boolean.FALSE);
            wrapper.validate();
            return;
        }
        AssertUtils.failWith(paramCache, "Overlay null for ");
    }

    /**
     * Picks the moment to load next: the current moment while its wrapper or its visible tiles are
     * not all loaded, otherwise the first other history moment with uncached visible tiles, or
     * null when all are loaded. With history [t1, t2, t3], current t2 fully loaded and t1 missing
     * tiles, the result is t1.
     */
    public final TimeValue findAvailableMoment() {
        RadarSource radarSource = this.radarState;
        TimeValue currentMoment = radarSource.getCurrentMoment();
        List history = radarSource.history;

        String key = String.valueOf(currentMoment);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(key);
        // Reached when onCapabilitiesLoaded has not created the current moment's wrapper; the
        // exception reports how many wrappers and moments exist.
        if (wrapper == null) {
            int size = this.overlays.size();
            int m = history.size();
            throw new IllegalStateException(("Current overlay can't be null overlayCount=$" + size + ", " + radarSource + ".currentMoment, momentCount=" + m).toString());
        }

        if ((Boolean) wrapper.loadedState.value && isMomentLoaded(radarSource.getCurrentMoment())) {
            int size = history.size();
            for (int i = 0; i < size; i++) {
                Object tv = history.get(i);
                TimeValue timeValueNode = (TimeValue) tv;
                // The current moment is skipped here because the check above already found it
                // loaded.
                if (!AppUtilsKt.equalsNullSafe(timeValueNode, radarSource.getCurrentMoment()) && !isMomentLoaded(timeValueNode)) {
                    return (TimeValue) tv;
                }
            }
            return null;
        }
        return radarSource.getCurrentMoment();
    }

    /**
     * Lists the tile positions covering the visible map at the truncated camera zoom, or an empty
     * list when the zoom rounds to 0 or only one tile is covered.
     */
    public final List getVisibleTiles() {
        MapController map = this.googleMap;

        // This check rounds while getCameraZoom truncates; a zoom of 0.6 passes here yet the tiles
        // are built at zoom 0.
        if (CollectionUtils2.roundToInt(map.getCameraPosition().zoom) != 0) {
            // The range holds two corner tiles; x runs from secondary.x to primary.x and y from
            // primary.y to secondary.y, both inclusive.
            LazyImpl range = WeatherUtils.getTileRange(map.getVisibleRegion().bounds, getCameraZoom());
            ViewportPosition firstPos = (ViewportPosition) range.primary;
            ViewportPosition secondPos = (ViewportPosition) range.secondary;

            List tiles = new ArrayList();
            int x = secondPos.x;
            int endX = firstPos.x;
            // For primary (5,2) and secondary (3,4) the loops give x 3 to 5 and y 2 to 4, nine
            // tiles. If a start is past its end, that axis adds nothing.
            if (x <= endX) {
                while (true) {
                    int y = firstPos.y;
                    int endY = secondPos.y;
                    if (y <= endY) {
                        while (true) {
                            ViewportPosition vp = new ViewportPosition(x, y, getCameraZoom());
                            tiles.add(vp);
                            // Comparing before the increment ends each loop at its end value and
                            // never steps past it.
                            if (y == endY) break;
                            y++;
                        }
                    }
                    if (x == endX) break;
                    x++;
                }
            }

            // a single tile counts as no visible tiles
            if (!tiles.isEmpty() && tiles.size() != 1) {
                return tiles;
            }
        }
        return java.util.Collections.emptyList();
    }

    /**
     * Truncates the camera zoom, so 7.9 gives 7; the tile keys and zoom checks in this class use
     * this value.
     */
    public final int getCameraZoom() {
        return (int) this.googleMap.getCameraPosition().zoom;
    }

    /**
     * True when any wrapper still has a pending tile; an empty overlays map gives false.
     */
    public final boolean hasLoadingOverlays() {
        int count;
        if (this.overlays.isEmpty()) {
            count = 0;
        } else {
            count = 0;
            Iterator iterator = this.overlays.entrySet().iterator();
            while (iterator.hasNext()) {
                Object value = ((Map.Entry) iterator.next()).getValue();
                if (((TileOverlayWrapper) value).hasPendingTiles()) {
                    count++;
                }
            }
        }
        return count > 0;
    }

    /**
     * Only makes the moment's overlay invisible; its wrapper, provider and pending tiles stay as
     * they are, so showOverlay can make it visible again.
     */
    public final void hideOverlay(TimeValue timeMoment) {
        ViewBridge.logVerbose("TileOverlayController", "hideOverlay: moment=" + timeMoment);
        String key = String.valueOf(timeMoment);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(key);
        if (wrapper == null) {
            ViewBridge.logVerbose("TileOverlayController", "hideOverlay: overlay NOT found!");
            return;
        }
        ViewBridge.logVerbose("Radar::TileOverlayWrapper", "hide: ".concat(wrapper.name));
        TileOverlay2 overlay = wrapper.tileOverlay;
        // A wrapper whose overlay was never created fails the check instead of being hidden.
        if (overlay != null) {
            overlay.setVisible(false);
            return;
        }
        Checks.fail("Required value was null.");
    }

    /**
     * True when every visible tile of the moment is in the shared cache and either loaded or
     * failed, so a failed tile does not hold a moment back. With no visible tiles, such as a
     * single-tile view, the result is true.
     */
    public final boolean isMomentLoaded(TimeValue moment) {
        List visibleTiles = getVisibleTiles();
        int size = visibleTiles.size();
        for (int i = 0; i < size; i++) {
            Object vp = visibleTiles.get(i);
            // The descriptor takes the moment's timeZone field, which holds its radar layer, as
            // its layer.
            LayerDescriptor param = new LayerDescriptor((ViewportPosition) vp, moment, moment.timeZone);
            ParamCache cached = TileCache.get(param);
            if (cached == null || (!cached.isLoaded() && !cached.isError())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the moment list from the capabilities for the current radar layer, sets the map's
     * zoom range, creates a wrapper per moment and shows the now moment. Each failure sets
     * StatusEvent(2) and leaves the overlays as they were.
     */
    public final void onCapabilitiesLoaded() {
        RadarSource radarSource = this.radarState;
        // frames and allFrames are the same history list; it is cleared below once capabilities
        // exist and refilled only when moments are built.
        ArrayList frames = radarSource.history;
        ArrayList allFrames = radarSource.history;

        StatusEvent errorStatus;
        Capabilities caps = YoModel.INSTANCE.getRadar().getCapabilities();
        CapabilitiesData capsData = caps != null ? caps.getCapabilitiesData() : null;
        if (capsData == null) {
            if (ViewBridge.loggingEnabled) {
                MpLoggerKt.severe("RadarViewModel: ".concat("onCapabilitiesLoaded: caps null"));
            }
            errorStatus = new StatusEvent(2);
        } else {
            frames.clear();
            PrecipRadarLayer layer = radarSource.getRadarType();
            int code = layer.code;

            ImageData imageData = capsData.getImageData(code);
            TimesData timesData = imageData != null ? imageData.getTimes() : null;
            if (imageData == null || timesData == null) {
                String msg = "onCapabilitiesLoaded: no image data for layer " + code;
                if (ViewBridge.loggingEnabled) {
                    MpLoggerKt.severe("RadarViewModel: ".concat(msg));
                }
                errorStatus = new StatusEvent(2);
            } else if (timesData.getCurrent() == null) {
                if (ViewBridge.loggingEnabled) {
                    MpLoggerKt.severe("RadarViewModel: ".concat("onCapabilitiesLoaded: current time null"));
                }
                errorStatus = new StatusEvent(2);
            } else {
                List<String> availableDates = timesData.getAvailable();
                int currentIndex = timesData.current;
                // For ten available times (last index 9), a current index of 10 is an error.
                if (currentIndex > CollectionUtils2.lastIndex(availableDates)) {
                    if (ViewBridge.loggingEnabled) {
                        MpLoggerKt.severe("RadarViewModel: ".concat("onCapabilitiesLoaded: imageData date null for future positions"));
                    }
                    errorStatus = new StatusEvent(2);
                } else {
                    // This timestamp is the now-moment; current and next moment both start here.
                    long timestamp = Clock2.parseDateTime(availableDates.get(currentIndex));
                    TimeValue timeNow = new TimeValue(timestamp, layer, false);
                    timeNow.isNow = true;

                    radarSource.currentMoment = timeNow;
                    radarSource.nextMoment = timeNow;

                    ArrayList momentList;
                    // Cases 0 to 2 share one branch whose inner switch picks the rule by the same
                    // ordinal; cases 3 to 6 use the 15-minute forecast rule further down.
                    switch (layer.ordinal()) {
                        case 0:
                        case 1:
                        case 2: {
                            ImageData img2 = capsData.getImageData(code);
                            if (img2 == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            TimesData times2 = img2.getTimes();
                            if (times2 == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            switch (layer.ordinal()) {
                                // The first loop starts at the current index and re-reads it,
                                // which is skipped because its time is not later than the first
                                // moment.
                                case 2: {
                                    // hourly moments first, then 3-hour steps
                                    momentList = new ArrayList();
                                    List<String> hourlyAvailable = times2.getAvailable();
                                    if (hourlyAvailable == null) {
                                        Checks.fail("Required value was null.");
                                        return;
                                    }
                                    int index = times2.current;
                                    long prevTs = Clock2.parseDateTime(hourlyAvailable.get(index));
                                    TimeValue firstMoment = new TimeValue(prevTs, layer, true);
                                    momentList.add(firstMoment);
                                    int lastAddedIndex = index;
                                    // Adds full-hour times with zero seconds, later than the first
                                    // moment and less than two whole hours after the entry before
                                    // (the division truncates), up to 13 moments. prevTs moves on
                                    // every entry, added or not.
                                    while (index < hourlyAvailable.size() && momentList.size() < 13) {
                                        long ts = Clock2.parseDateTime(hourlyAvailable.get(index));
                                        if (ts > firstMoment.timeMillis && (ts - prevTs) / 3600000L <= 1L
                                                && Clock2.getMinute(ts) == 0 && Clock2.getSeconds(ts) == 0) {
                                            momentList.add(new TimeValue(ts, layer, false));
                                            lastAddedIndex = index;
                                        }
                                        index++;
                                        prevTs = ts;
                                    }
                                    long lastAddedTs = ((TimeValue) momentList.get(momentList.size() - 1)).timeMillis;
                                    long previousTs = lastAddedTs;
                                    // Continues from the last added index, adding full-hour times
                                    // in 3-hour steps up to 17 moments. From 12:00, entries at
                                    // 13:00, 14:00 and 15:00 add only 15:00; entries at 14:00 then
                                    // 17:00 give five hours at 17:00, so both 14:00 and 17:00 are
                                    // added.
                                    while (lastAddedIndex < hourlyAvailable.size() && momentList.size() < 17) {
                                        long ts = Clock2.parseDateTime(hourlyAvailable.get(lastAddedIndex));
                                        if (Clock2.getMinute(ts) != 0) {
                                            lastAddedIndex++;
                                        } else {
                                            long hours = (ts - lastAddedTs) / 3600000L;
                                            if (hours == 3L) {
                                                momentList.add(new TimeValue(ts, layer, false));
                                                lastAddedTs = ts;
                                            } else if (hours > 3L) {
                                                momentList.add(new TimeValue(previousTs, layer, false));
                                                momentList.add(new TimeValue(ts, layer, false));
                                                lastAddedTs = ts;
                                            }
                                            lastAddedIndex++;
                                            previousTs = ts;
                                        }
                                    }
                                    break;
                                }
                                case 3:
                                case 4:
                                case 6: {
                                    momentList = new ArrayList();
                                    List<String> recentAvailable = times2.getAvailable();
                                    if (recentAvailable == null) {
                                        Checks.fail("Required value was null.");
                                        return;
                                    }
                                    int recentIndex = times2.current;
                                    long ts = Clock2.parseDateTime(recentAvailable.get(recentIndex));
                                    TimeValue curMoment = new TimeValue(ts, layer, false);
                                    curMoment.isNow = true;
                                    momentList.add(curMoment);
                                    for (int i = recentIndex - 1; i >= 0 && momentList.size() < 7; i--) {
                                        long sTs = Clock2.parseDateTime(recentAvailable.get(i));
                                        if ((Clock2.getMinute(sTs) == 0 || Clock2.getMinute(sTs) == 30)
                                                && Clock2.getSeconds(sTs) == 0) {
                                            momentList.add(0, new TimeValue(sTs, layer, false));
                                        }
                                    }
                                    for (int j = recentIndex + 1; j < recentAvailable.size() && momentList.size() < 10; j++) {
                                        long sTs = Clock2.parseDateTime(recentAvailable.get(j));
                                        boolean is30min = Clock2.getMinute(sTs) == 0 || Clock2.getMinute(sTs) == 30;
                                        long lastTs = ((TimeValue) momentList.get(momentList.size() - 1)).timeMillis;
                                        if ((sTs - lastTs) / 60000L <= 30L && is30min && Clock2.getSeconds(sTs) == 0) {
                                            momentList.add(new TimeValue(sTs, layer, false));
                                        }
                                    }
                                    recentIndex += 4;
                                    for (; recentIndex < recentAvailable.size() && momentList.size() < 17; recentIndex++) {
                                        long sTs = Clock2.parseDateTime(recentAvailable.get(recentIndex));
                                        boolean isFullHour = Clock2.getMinute(sTs) == 0;
                                        long lastTs = ((TimeValue) momentList.get(momentList.size() - 1)).timeMillis;
                                        boolean overHour = (sTs - lastTs) / 3600000L > 1L;
                                        if (isFullHour && overHour && Clock2.getSeconds(sTs) == 0) {
                                            momentList.add(new TimeValue(sTs, layer, false));
                                        }
                                    }
                                    break;
                                }
                                case 5: {
                                    momentList = new ArrayList();
                                    List<String> recentAvailable = times2.getAvailable();
                                    if (recentAvailable == null) {
                                        Checks.fail("Required value was null.");
                                        return;
                                    }
                                    int recentIndex = times2.current;
                                    long ts = Clock2.parseDateTime(recentAvailable.get(recentIndex));
                                    TimeValue curMoment5 = new TimeValue(ts, layer, false);
                                    curMoment5.isNow = true;
                                    momentList.add(curMoment5);
                                    for (int i = recentIndex - 1; i >= 0 && momentList.size() < 7; i--) {
                                        long sTs = Clock2.parseDateTime(recentAvailable.get(i));
                                        if ((Clock2.getMinute(sTs) == 0 || Clock2.getMinute(sTs) == 30)
                                                && Clock2.getSeconds(sTs) == 0) {
                                            momentList.add(0, new TimeValue(sTs, layer, false));
                                        }
                                    }
                                    recentIndex++;
                                    for (; recentIndex < recentAvailable.size() && momentList.size() < 10; recentIndex++) {
                                        long sTs = Clock2.parseDateTime(recentAvailable.get(recentIndex));
                                        boolean is30min = Clock2.getMinute(sTs) == 0 || Clock2.getMinute(sTs) == 30;
                                        long lastTs = ((TimeValue) momentList.get(momentList.size() - 1)).timeMillis;
                                        if ((sTs - lastTs) / 60000L <= 30L && is30min && Clock2.getSeconds(sTs) == 0) {
                                            momentList.add(new TimeValue(sTs, layer, false));
                                        }
                                    }
                                    break;
                                }
                                // Takes a window of available times around the current index: two
                                // before and four after, or six before and six after for the four
                                // listed layers, each end clamped to the list; the entry at the
                                // current index is marked now.
                                default: {
                                    momentList = new ArrayList();
                                    int recentIndex3 = times2.current;
                                    int startIdx = recentIndex3 - 2;
                                    if (startIdx < 0) {
                                        startIdx = 0;
                                    }
                                    int halfRange;
                                    if (layer != PrecipRadarLayer.FORECA_EU_RADAR && layer != PrecipRadarLayer.FORECA_NA_RADAR
                                            && layer != PrecipRadarLayer.FORECA_AUSTRALIA_RADAR
                                            && layer != PrecipRadarLayer.FORECA_EASTERN_ASIA_RADAR) {
                                        halfRange = 4;
                                    } else {
                                        startIdx = recentIndex3 - 6;
                                        if (startIdx < 0) {
                                            startIdx = 0;
                                        }
                                        halfRange = 6;
                                    }
                                    if (startIdx == recentIndex3 && recentIndex3 > 0) {
                                        startIdx = recentIndex3 - 1;
                                    }
                                    List allAvailable = times2.getAvailable();
                                    if (allAvailable == null) {
                                        Checks.fail("Required value was null.");
                                        return;
                                    }
                                    // With 20 entries and current 5, a layer outside the list
                                    // covers indices 3 to 9; a listed layer covers 0 to 11.
                                    int endIdx3 = recentIndex3 + halfRange;
                                    int lastIdx = allAvailable.size() - 1;
                                    if (endIdx3 <= lastIdx) {
                                        lastIdx = endIdx3;
                                    }

                                    if (startIdx < 0) {
                                        for (; startIdx < 0; startIdx = recentIndex3 - halfRange) {
                                            halfRange >>= 1;
                                        }
                                        int shiftedEnd = recentIndex3 - startIdx + endIdx3;
                                        lastIdx = allAvailable.size() - 1;
                                        if (shiftedEnd <= lastIdx) {
                                            lastIdx = shiftedEnd;
                                        }
                                    }

                                    if (startIdx <= lastIdx) {
                                        while (true) {
                                            // Only this branch appends "Z" to each time string
                                            // before parsing it.
                                            long sTs = Clock2.parseDateTime((String) allAvailable.get(startIdx) + "Z");
                                            TimeValue curMoment3 = new TimeValue(sTs, layer, false);
                                            if (startIdx == recentIndex3) {
                                                curMoment3.isNow = true;
                                            }
                                            momentList.add(curMoment3);
                                            if (startIdx == lastIdx) break;
                                            startIdx++;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        // Builds the now moment, up to six earlier half-hour frames, then forecast
                        // frames taken from the separate 15-minute forecast layer, with at most 21
                        // moments overall.
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            momentList = new ArrayList();
                            ImageData full15 = capsData.getImageData(code);
                            if (full15 == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            TimesData times15 = full15.getTimes();
                            if (times15 == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            List<String> available15 = times15.getAvailable();
                            if (available15 == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }

                            long rawTs = Clock2.parseDateTime(available15.get(times15.current));
                            TimeValue curMoment15 = new TimeValue(rawTs, layer, false);
                            curMoment15.isNow = true;
                            momentList.add(curMoment15);

                            ArrayList pastList = new ArrayList();
                            // Earlier frames are inserted at the front, so the list stays in time
                            // order with the now moment last until the forecast is appended.
                            for (int i = times15.current - 1; i >= 0 && momentList.size() < 21 && pastList.size() < 6; i--) {
                                long ts = Clock2.parseDateTime(available15.get(i));
                                if ((Clock2.getMinute(ts) == 0 || Clock2.getMinute(ts) == 30) && Clock2.getSeconds(ts) == 0) {
                                    TimeValue moment15 = new TimeValue(ts, layer, false);
                                    momentList.add(0, moment15);
                                    pastList.add(moment15);
                                }
                            }

                            PrecipRadarLayer forecaPrecip15 = PrecipRadarLayer.FORECA_PRECIP_FORECAST_15MIN;
                            ImageData img15Min = capsData.getImageData(forecaPrecip15.code);
                            if (img15Min == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            TimesData times15Min = img15Min.getTimes();
                            if (times15Min == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            List<String> available15Min = times15Min.getAvailable();
                            if (available15Min == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }

                            // forecast frames: first in 15-minute steps, then every 2+ hours up to 24 hours ahead
                            pastList.clear();
                            int idx15 = times15Min.current + 1;
                            // The now moment is still the last element here, so the first forecast
                            // step is measured from it.
                            long lastTs15 = ((TimeValue) MathUtils.listFromEnd(1, momentList)).timeMillis;
                            int i15 = times15Min.current + 1;
                            // Walks forecast entries after that layer's current index while
                            // consecutive entries are no more than 15 whole minutes apart, adding
                            // only full-hour ones; the first larger gap ends the walk. idx15 keeps
                            // the last entry examined.
                            while (i15 < available15Min.size() && momentList.size() < 21 && pastList.size() < 12) {
                                long ts15 = Clock2.parseDateTime(available15Min.get(i15));
                                if ((ts15 - lastTs15) / 60000L > 15L) break;
                                if (Clock2.getMinute(ts15) == 0) {
                                    // Forecast moments carry the forecast layer, so the distinct
                                    // layer list below can hold two layers.
                                    TimeValue fMoment = new TimeValue(ts15, forecaPrecip15, false);
                                    momentList.add(fMoment);
                                    pastList.add(fMoment);
                                }
                                idx15 = i15;
                                i15++;
                                lastTs15 = ts15;
                            }

                            pastList.clear();
                            int i15b = idx15;
                            // From there, adds full-hour entries at least two hours after the last
                            // added moment, stopping once the last added moment is more than 24
                            // whole hours after now. With now at 12:00 and 13:00 added, the next
                            // could be 15:00.
                            while (i15b < available15Min.size() && momentList.size() < 21 && pastList.size() < 12) {
                                long lastTs15b = ((TimeValue) MathUtils.listFromEnd(1, momentList)).timeMillis;
                                if ((lastTs15b - curMoment15.timeMillis) / 3600000L > 24L) break;
                                long ts15b = Clock2.parseDateTime(available15Min.get(i15b));
                                if (Clock2.getMinute(ts15b) == 0) {
                                    Object prev = momentList.get(momentList.size() - 1);
                                    if ((ts15b - ((TimeValue) prev).timeMillis) / 3600000L >= 2L) {
                                        TimeValue fMoment2 = new TimeValue(ts15b, forecaPrecip15, false);
                                        momentList.add(fMoment2);
                                        pastList.add(fMoment2);
                                    }
                                }
                                i15b++;
                            }
                            break;
                        }
                        default:
                            AssertUtils.failUnexpected(layer, "Unexpected requestAPI=");
                            return;
                    }

                    // items keeps the build order; history gets a sorted copy below.
                    radarSource.items = momentList;
                    if (momentList.isEmpty()) {
                        errorStatus = new StatusEvent(2);
                    } else {
                        frames.addAll((Collection) radarSource.items);
                        if (frames.size() > 1) {
                            ListSorter.sortWith(frames, new ComparatorFactory(15));
                        }

                        Iterable momentsList = (Iterable) radarSource.items;
                        // Keeps the first moment of each distinct layer, read from the timeZone
                        // field, in order of first appearance.
                        HashSet seenZones = new HashSet();
                        ArrayList distinctMoments = new ArrayList();
                        Iterator it = momentsList.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (seenZones.add(((TimeValue) item).timeZone)) {
                                distinctMoments.add(item);
                            }
                        }

                        ArrayList layerIds = new ArrayList(CollectionUtils2.sizeOrDefault(distinctMoments, 10));
                        int distSize = distinctMoments.size();
                        for (int di = 0; di < distSize; di++) {
                            Object momentNode = distinctMoments.get(di);
                            layerIds.add(((TimeValue) momentNode).timeZone);
                        }

                        // highest min zoom over all layers
                        Iterator iter4 = layerIds.iterator();
                        Integer minZoom;
                        if (!iter4.hasNext()) {
                            minZoom = null;
                        } else {
                            ImageData img = capsData.getImageData(((PrecipRadarLayer) iter4.next()).code);
                            Extent extent;
                            int firstMinZoom;
                            if (img != null && (extent = img.getExtent()) != null) {
                                firstMinZoom = extent.minZoom;
                            } else {
                                firstMinZoom = 0;
                            }
                            minZoom = firstMinZoom;
                            while (iter4.hasNext()) {
                                ImageData img2 = capsData.getImageData(((PrecipRadarLayer) iter4.next()).code);
                                Extent extent2;
                                int z2;
                                if (img2 != null && (extent2 = img2.getExtent()) != null) {
                                    z2 = extent2.minZoom;
                                } else {
                                    z2 = 0;
                                }
                                Integer candidate = z2;
                                if (((Comparable) minZoom).compareTo(candidate) < 0) {
                                    minZoom = candidate;
                                }
                            }
                        }
                        int minZoomVal = minZoom != null ? (int) minZoom : 4;
                        radarSource.count = minZoomVal;
                        if (minZoomVal < 4) radarSource.count = 4;

                        // lowest max zoom over all layers
                        Iterator iter5 = layerIds.iterator();
                        Integer maxZoom;
                        if (!iter5.hasNext()) {
                            maxZoom = null;
                        } else {
                            ImageData img3 = capsData.getImageData(((PrecipRadarLayer) iter5.next()).code);
                            Extent extent3;
                            int firstMaxZoom;
                            if (img3 != null && (extent3 = img3.getExtent()) != null) {
                                firstMaxZoom = extent3.maxZoom;
                            } else {
                                firstMaxZoom = 6;
                            }
                            maxZoom = firstMaxZoom;
                            while (iter5.hasNext()) {
                                ImageData img4 = capsData.getImageData(((PrecipRadarLayer) iter5.next()).code);
                                Extent extent4;
                                int z3;
                                if (img4 != null && (extent4 = img4.getExtent()) != null) {
                                    z3 = extent4.maxZoom;
                                } else {
                                    z3 = 6;
                                }
                                Integer candidate = z3;
                                if (((Comparable) maxZoom).compareTo(candidate) > 0) {
                                    maxZoom = candidate;
                                }
                            }
                        }
                        radarSource.index = maxZoom != null ? maxZoom.intValue() : 6;

                        int frameMoments = radarSource.items.size();
                        int availSize = availableDates.size();
                        int currentPos = timesData.current;
                        ViewBridge.logDebug("RadarViewModel", "onCapabilitiesLoaded: frameMoments=" + frameMoments + ", time=" + availSize + ", current=" + currentPos + ", layersIds=" + layerIds);
                        errorStatus = null;
                    }
                }
            }
        }

        ObservableValue2 statusFlow = this.statusFlow;
        // On failure the overlays, zoom limits and camera listener are left unchanged.
        if (errorStatus != null) {
            statusFlow.setValue(errorStatus);
            return;
        }

        // The map and the repository get the same minimum zoom; requestTimeMomentTiles compares
        // the camera zoom with the repository's value.
        this.googleMap.setMinZoom(radarSource.count);
        this.tileRepository.setMinZoom(radarSource.count);
        CommonUtils.logWithIndex(this.tileRepository.getMinZoom(), "minZoom -> ", "Radar::TileRepository");
        this.googleMap.setMaxZoom(radarSource.index);

        boolean overlaysAdded = false;
        Iterator iter8 = radarSource.items.iterator();
        while (iter8.hasNext()) {
            Object momentNode = iter8.next();
            TimeValue timeValue = (TimeValue) momentNode;
            ViewBridge.logDebug("TileOverlayController", "onCapabilitiesLoaded: moment=" + timeValue);
            ViewBridge.logDebug("TileOverlayController", StringConcat.concat("addOverlayWrapper: time=", timeValue.label, ", visible=false"));

            // Each wrapper starts loaded or not according to whether the moment's visible tiles
            // are already cached, so reused cache tiles need no new request.
            boolean loaded = isMomentLoaded(timeValue);
            String overlayName = timeValue.toString();
            TileOverlayWrapper wrapper = new TileOverlayWrapper(overlayName, loaded);
            this.overlays.put(String.valueOf(timeValue), wrapper);

            // Only the now moment's wrapper gets a ValueConverter observer on its loaded flag.
            if (timeValue.isNow) {
                ValueConverter observer = new ValueConverter(this);
                wrapper.loadedState.add(observer);
            }
            overlaysAdded = true;
        }

        if (!overlaysAdded) {
            statusFlow.setValue(new StatusEvent(2));
            return;
        }

        TileOverlay2 loadingOv = this.loadingOverlay;
        if (loadingOv != null) {
            loadingOv.setVisible(false);
        }

        ViewBridge.logVerbose("TileOverlayController", StringConcat.appendInt(allFrames.size(), "performAfterOverlaysAdded: time moments count "));
        // Runs here whether or not playback is on; tiles for shown overlays are requested after
        // this.
        startIdleTimer();

        Object firstNowVal = null;
        // Finds the first now-marked moment in the sorted history; if none exists the status is
        // not reset to 0 and no timeMomentCallback is set.
        Iterator iter9 = allFrames.iterator();
        while (iter9.hasNext()) {
            Object item = iter9.next();
            TimeValue tv = (TimeValue) item;
            if (tv.isNow) {
                firstNowVal = item;
                break;
            }
        }
        TimeValue curMoment = (TimeValue) firstNowVal;
        if (curMoment != null) {
            statusFlow.setValue(new StatusEvent(0));
            showOverlay(curMoment);
            this.timeMomentCallback = new TileOverlayTask(this, 1);
        }
        // The current moment was set to the now time above, so this usually shows the same overlay
        // again; showOverlay then only checks visibility and the reset flag.
        showOverlay(radarSource.getCurrentMoment());
        // The camera listener is installed last, once all wrappers exist for it to look up.
        this.googleMap.setOnCameraChangeListener(new TileOverlayCameraListener(this, 0));
    }

    /**
     * Whether the idle refresh may run at once: on the main thread, where the controller's map and
     * overlays live. Elsewhere the idle timer launches it on the controller's main-thread scope
     * instead (StepCoroutine step 2).
     */
    public final boolean isReady() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }

    /** The idle refresh, run at once (the timer tick's direct branch): performWhenIdle. */
    public final void refresh() {
        performWhenIdle();
    }

    /**
     * Re-requests, at high resolution, loaded low-resolution tiles of the current moment that have
     * not been accessed for a while; it waits while the current overlay is still loading.
     */
    public final void performWhenIdle() {
        ViewBridge.logVerbose("TileOverlayController", "performWhenIdle");
        RadarSource radarSource = this.radarState;
        String currentKey = String.valueOf(radarSource.getCurrentMoment());
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(currentKey);
        if (wrapper == null) return;

        // While tiles are pending, the method returns before stopIdleTimer, so the timer stays
        // attached and a later tick tries again.
        boolean hasPending = wrapper.hasPendingTiles();
        if (hasPending) {
            ViewBridge.logVerbose("TileOverlayController", "performWhenIdle: tiles loading");
            return;
        }

        stopIdleTimer();

        TimeValue currentMoment = radarSource.getCurrentMoment();
        // With the remote flag off the timer has already stopped, so no high-resolution pass
        // happens until the timer starts again.
        if (!YoModel.INSTANCE.getRemoteConfig().getBoolean("radar_load_high_res_tiles")) return;

        TileRepository repo = this.tileRepository;
        CapabilitiesData caps = repo.getCapabilities();
        if (caps == null) {
            Checks.fail("Required value was null.");
            return;
        }
        PrecipRadarLayer timeLayer = currentMoment.timeZone;
        ImageData imageData = caps.getImageData(timeLayer.code);
        if (imageData == null) {
            Checks.fail("Required value was null.");
            return;
        }
        Extent extent = imageData.getExtent();
        if (extent == null) {
            Checks.fail("Required value was null.");
            return;
        }

        int camZoom = getCameraZoom();
        // No high-resolution request is made at a zoom outside the layer's extent.
        if (camZoom > extent.maxZoom || camZoom < extent.minZoom) return;

        List visibleTiles = getVisibleTiles();
        TimeValue currentMoment2 = radarSource.getCurrentMoment();
        List tilesToLoad = new ArrayList();

        int vtSize = visibleTiles.size();
        boolean hasLoading = false;
        for (int vi = 0; vi < vtSize; vi++) {
            Object vpObj = visibleTiles.get(vi);
            ViewportPosition vp = (ViewportPosition) vpObj;
            LayerDescriptor param = new LayerDescriptor(vp, currentMoment2, currentMoment2.timeZone);

            ParamCache cached = TileCache.get(param);
            // Tiles not yet cached are left to requestTimeMomentTiles; only cached ones are
            // upgraded here.
            if (cached == null) continue;

            // A loaded low-resolution tile last accessed more than 10 s ago (debug logging) or 60
            // s ago (otherwise) is requested again; one accessed 70 s ago in a normal build
            // qualifies.
            long maxAge = AnalyticsAsserts.debugLogged ? 10000L : 60000L;
            if (cached.isLoaded() && !cached.param.highRes) {
                long elapsed = System.currentTimeMillis() - cached.lastAccess;
                if (elapsed > maxAge) {
                    ImageLoadState loadState = tileStateMap.get(param);
                    // A tile in the ERROR state fails the check and stops the pass when debug
                    // logging is on; otherwise it is reported and still queued.
                    if (loadState == ImageLoadState.ERROR) {
                        String errMsg = "Error stated NOT allowed: " + param;
                        if (AnalyticsAsserts.debugLogged) {
                            Checks.fail(errMsg);
                            return;
                        }
                        CounterLog.reportError(errMsg);
                    }
                    param.highRes = true;
                    tilesToLoad.add(param);
                }
            }
            // Tracked only for the log line below.
            ImageLoadState loadStateCheck = tileStateMap.get(param);
            if (loadStateCheck == ImageLoadState.LOADING) {
                hasLoading = true;
            }
        }

        if (tilesToLoad.isEmpty()) {
            String loadMsg = "collectHighResTileParamsForLoading: nothing to load. hasLoadingTiles=" + hasLoading;
            ViewBridge.logVerbose("TileOverlayController", loadMsg);
        }

        if (tilesToLoad.isEmpty()) return;

        ViewBridge.logDebug("TileOverlayController", StringConcat.appendInt(tilesToLoad.size(), "requestHighResTiles: "));
        // All queued descriptors use currentMoment2, so the first one names the wrapper for all of
        // them.
        String momentKey = String.valueOf(((LayerDescriptor) tilesToLoad.get(0)).period);
        wrapper = (TileOverlayWrapper) this.overlays.get(momentKey);
        if (wrapper == null) {
            Checks.fail("Required value was null.");
            return;
        }

        if (wrapper.hasPendingTiles()) {
            Checks.fail("Overlay is already loading");
            return;
        }

        // Every tile is marked pending before any is fetched; if a fetch returned a loaded tile in
        // between, onTileDataLoaded would find nothing pending and mark the overlay loaded too
        // early.
        int loadSize = tilesToLoad.size();
        for (int li = 0; li < loadSize; li++) {
            Object lp = tilesToLoad.get(li);
            onTileLoading((LayerDescriptor) lp);
        }

        loadSize = tilesToLoad.size();
        for (int li = 0; li < loadSize; li++) {
            Object lp = tilesToLoad.get(li);
            LayerDescriptor param2 = (LayerDescriptor) lp;
            ParamCache cached2 = repo.getTile(param2);
            // A cached result is handed over at once only if it matches the requested resolution,
            // so a low-resolution hit does not satisfy a high-resolution request.
            if (cached2 != null && cached2.isLoaded() && param2.highRes == cached2.param.highRes && !this.disposed) {
                onTileDataLoaded(cached2);
            }
        }
    }

    /**
     * Requests every visible tile of a moment that is not cached as loaded or failed; the wrapper
     * lookup only checks that the moment exists.
     */
    public final void requestTimeMomentTiles(TimeValue timeValue, List visibleTiles) {
        String msg = "requestTimeMomentTiles: " + timeValue;
        ViewBridge.logDebug("TileOverlayController", msg);
        String countMsg = StringConcat.appendInt(visibleTiles.size(), "requestTimeMomentTiles: visibleTiles=");
        ViewBridge.logVerbose("TileOverlayController", countMsg);

        String loadingMsg = "requestTimeMomentTiles: requesting tile load " + timeValue;
        ViewBridge.logVerbose("TileOverlayController", loadingMsg);

        String key = String.valueOf(timeValue);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(key);
        if (wrapper == null) {
            Checks.fail("Required value was null.");
            return;
        }

        ArrayList tilesToLoad = new ArrayList(visibleTiles.size());
        int vtSize = visibleTiles.size();
        for (int vi = 0; vi < vtSize; vi++) {
            Object vpObj = visibleTiles.get(vi);
            ViewportPosition vp = (ViewportPosition) vpObj;
            LayerDescriptor param = new LayerDescriptor(vp, timeValue, timeValue.timeZone);

            ParamCache cached = TileCache.get(param);
            if (cached != null && (cached.isLoaded() || cached.isError())) {
                String skipMsg = "requestTimeMomentTiles: skipping " + param;
                ViewBridge.logDebug("TileOverlayController", skipMsg);
            } else {
                int camZoom = getCameraZoom();
                // At the repository's minimum zoom each new request is high resolution; with a
                // minimum of 4 and a camera zoom of 4, every tile asks for it.
                if (camZoom == this.tileRepository.getMinZoom()) {
                    param.highRes = true;
                }
                tilesToLoad.add(param);
                // Marked pending in this loop and fetched in the next, the same order as
                // performWhenIdle uses.
                onTileLoading(param);
            }
        }

        String sizeMsg = StringConcat.appendInt(tilesToLoad.size(), "requestTimeMomentTiles: tiles to load ");
        ViewBridge.logDebug("TileOverlayController", sizeMsg);

        int loadSize = tilesToLoad.size();
        for (int li = 0; li < loadSize; li++) {
            Object lp = tilesToLoad.get(li);
            LayerDescriptor param2 = (LayerDescriptor) lp;
            ParamCache cached2 = this.tileRepository.getTile(param2);
            if (cached2 != null && cached2.isLoaded() && param2.highRes == cached2.param.highRes && !this.disposed) {
                onTileDataLoaded(cached2);
            }
        }
    }

    /**
     * Asks the moment's wrapper to reset its overlay; an unknown moment is only logged.
     */
    public final void resetTileOverlay(TimeValue timeValue) {
        ViewBridge.logDebug("TileOverlayController", "resetTileOverlay: moment=" + timeValue);
        String key = String.valueOf(timeValue);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(key);
        if (wrapper == null) {
            ViewBridge.logVerbose("TileOverlayController", "resetTileOverlay: overlay NOT found!");
            return;
        }
        wrapper.reset();
    }

    /**
     * Makes a moment's overlay visible, creating its tile provider and map overlay on first use,
     * and resets it when onTileDataLoaded marked it dirty.
     */
    public final void showOverlay(TimeValue timeValue) {
        ViewBridge.logDebug("TileOverlayController", "showOverlay: moment=" + timeValue);
        String key = String.valueOf(timeValue);
        TileOverlayWrapper wrapper = (TileOverlayWrapper) this.overlays.get(key);
        if (wrapper == null) return;

        TileOverlay2 overlay = wrapper.tileOverlay;
        if (overlay == null) {
            ViewBridge.logDebug("TileOverlayController", CommonHelpers.concat2("createTileOverlay: time=", timeValue.label));

            PrecipRadarLayer precipLayer = timeValue.timeZone;
            RadarTileProvider tileProvider = new RadarTileProvider(this.tileRepository, timeValue, precipLayer, this.tileStateMap);
            // The provider's hidden flag follows whether the map lets invisible overlays load
            // tiles.
            tileProvider.hidden = this.googleMap.isInvisibleOverlayTileLoadAllowed();

            // For the now moment, each visible tile starts in DEFAULT under its x_y_zoom key, and
            // a TileOverlayTask runs when the provider's loading completes.
            if (timeValue.isNow) {
                for (ViewportPosition vp : (List<ViewportPosition>) getVisibleTiles()) {
                    String tileKey = vp.x + "_" + vp.y + "_" + vp.zoom;
                    tileProvider.pendingStates.put(tileKey, ImageLoadState.DEFAULT);
                }
                tileProvider.onLoadComplete = new TileOverlayTask(this, 2);
            }

            boolean debug = AnalyticsAsserts.debugLogged;
            this.overlayWrappers.put(String.valueOf(timeValue), tileProvider);
            // The provider and wrapper refer to each other, and the provider is also kept in
            // overlayWrappers under the moment key.
            tileProvider.overlay = wrapper;

            TileOverlayOptions2 options = new TileOverlayOptions2(tileProvider, 0.4f, timeValue.toString(), true);
            overlay = this.googleMap.addTileOverlay(options);
            wrapper.dirty = false;
            wrapper.shown = true;
            wrapper.tileOverlay = overlay;
            // loadRequested is true only when the map returned no overlay.
            wrapper.loadRequested = overlay == null;
        }

        this.pendingReset = false;
        // A newly created overlay has dirty false, so it is never reset on the call that creates
        // it.
        boolean needsReset = wrapper.dirty;
        boolean visible = overlay != null ? overlay.isVisible() : false;
        ViewBridge.logVerbose("Radar::TileOverlayWrapper", "show: " + wrapper.name + " visible=" + visible + ", needsReset=" + needsReset);

        if (!visible) {
            overlay = wrapper.tileOverlay;
            // A wrapper whose overlay could not be created fails here instead of being made
            // visible.
            if (overlay == null) {
                Checks.fail("Required value was null.");
                return;
            }
            overlay.setVisible(true);
            wrapper.shown = true;
        }

        if (needsReset) {
            wrapper.reset();
        }
    }

    /**
     * Sets status 1 and shows the shared loading overlay, creating it once from the repository's
     * empty tile bytes.
     */
    public final void showOverlays() {
        ViewBridge.logDebug("TileOverlayController", "showOverlays");
        StatusEvent statusEvent = new StatusEvent(1);
        this.statusFlow.setValue(statusEvent);

        TileOverlayTask callback = new TileOverlayTask(this, 0);
        this.overlaysShown = true;

        TileOverlay2 loadingOvRef = this.loadingOverlay;
        if (loadingOvRef == null) {
            ByteArrayTileProvider loadingProvider = new ByteArrayTileProvider(this.tileRepository.getEmptyBytes());
            // The loading provider runs a TileOverlayTask of kind 0 through this dispatcher.
            loadingProvider.pendingCallback = new CallbackDispatcher2(26, this, callback);

            // Named "loading" and created with false as the last option, where moment overlays
            // pass true.
            TileOverlayOptions2 options = new TileOverlayOptions2(loadingProvider, 0.4f, "loading", false);
            loadingOvRef = this.googleMap.addTileOverlay(options);
            this.loadingOverlay = loadingOvRef;
        }
        if (loadingOvRef != null) {
            loadingOvRef.setVisible(true);
        }
    }

    /**
     * Starts a 300 ms timer with idleListener on its tick signal unless one is already running, so
     * repeated calls leave one timer.
     */
    public final void startIdleTimer() {
        if (this.idleTimer != null) return;
        ViewBridge.logVerbose("TileOverlayController", "startIdleTimer");
        if (this.idleTimer == null) {
            RsTimer timer = new RsTimer(300L, 0);
            this.idleTimer = timer;
            timer.tickSignal.add(this.idleListener);
            timer.start();
        } else {
            Checks.fail("Check failed.");
        }
    }

    /**
     * Playback starts: the idle timer's high-resolution pass runs only while not playing
     * (onTileDataLoaded starts it only then), so a running one is cancelled.
     */
    public final void resetPlayback() {
        stopIdleTimer();
    }

    /**
     * Tells the fragment that playback started through tileRefreshTrigger (the fragment shows the
     * time badge of the current frame), as stop tells it through clearTrigger.
     */
    public final void onPlaybackStarted() {
        this.tileRefreshTrigger.fire();
    }

    /**
     * After a pause: with playback off and no overlay loading, the idle timer runs again, as
     * onTileDataLoaded starts it when loading ends while not playing.
     */
    public final void updateState() {
        if (!this.playing && !hasLoadingOverlays()) {
            startIdleTimer();
        }
    }

    /**
     * Fires clearTrigger and cancels the playback timer only while playing; if playbackTimer is
     * null the method returns at the check with playing still true.
     */
    public final void stop() {
        if (this.playing) {
            ViewBridge.logDebug("TileOverlayController", "stop");
            this.clearTrigger.fire();
            ViewBridge.logDebug("TileOverlayController", "cancelPlaybackTimer");
            LoggingErrorHandler pt = this.playbackTimer;
            if (pt == null) {
                Checks.fail("Required value was null.");
                return;
            }
            pt.cancel(null);
            this.playbackTimer = null;
        }
        this.playing = false;
    }
}
