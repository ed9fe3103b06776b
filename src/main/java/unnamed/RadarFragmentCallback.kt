/*
 * Handles radar fragment events, choosing the branch by kind: zoom toasts, taps on failed tiles,
 * loading start, status changes that build the timeline, map-ready setup, bar refresh and progress
 * updates. Kind 5 builds the tile loading chain and overlay controller, then connects new
 * instances of this class with kinds 0, 1, 2, 3 and 7 to that controller and the touch view. Kind
 * 4 decides whether a touch lands on a failed tile and stores it in the fragment's
 * extraController. Kind 1 then reloads failed tiles if the tap lies in that tile's screen bounds.
 * State is shared through fields on the fragment.
 */
package unnamed

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import rs.core.MpLogger
import yo.app.R
import yo.lib.mp.model.YoModel

class RadarFragmentCallback(
    val radarFragment: RadarFragment,
    val kind: Int
) : Callback2 {

    /**
     * Most kinds return Unit; kind 4 returns a Boolean, true only when the touch was claimed for a
     * failed tile.
     */
    override fun invoke(p: Any?): Any? {

        val b = radarFragment
        when (kind) {
            0 -> {
                val level = p as Int
                if (MpLogger.INSTANCE.rd) {
                    Toast.makeText(b.activity, "Zoom changed to $level", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val event = p as MotionEvent
                // Relies on kind 4 having stored the tile first; a null extraController throws
                // IllegalStateException.
                val bg = checkNotNull(b.extraController)
                if (JsonUtils.getScreenBounds(b.mapProjection, bg.spec).contains(event.rawX, event.rawY)) {
                    // The intercepted touch hit an error tile: drop every failed tile and reload
                    val zf = b.tileOverlayController
                    ViewBridge.logDebug("TileOverlayController", "invalidateErrorTiles: tileParams=$bg")
                    CoroutineUtils.launch(zf.coroutineScope, null, StepCoroutine(zf, null, 1), 3)
                    val tiles = zf.tileResults
                    // Each key is looked up again, and checkNotNull throws if its entry is
                    // missing. Only cache entries whose state is ERROR are removed, so loaded
                    // tiles stay cached.
                    for (key in tiles.keys) {
                        val tile = checkNotNull(tiles[key])
                        val params = (tile as ParamCache).param
                        if (zf.tileStateMap.get(params) == ImageLoadState.ERROR) {
                            TileCache.remove(params)
                        }
                    }
                    // Re-requests the visible tiles for the intercepted tile's period, so the
                    // removed failures load again.
                    zf.requestTimeMomentTiles(bg.period, zf.getVisibleTiles())
                }
                // Cleared whether or not the tap hit, so every later tap needs a new interception
                // from kind 4.
                b.extraController = null
            }
            2 -> {
                val accuracy = p as String
                ViewBridge.logDebug("Radar::RadarFragment", "onLoadingStarted: %s", accuracy)
                b.setProgressVisible(true)
            }
            3 -> {
                val cu = p as StatusEvent
                val status = cu.kind
                // Status 0 fills in the timeline and status 2 is the error path; any other status
                // does nothing.
                if (status == 0) {
                    val zf = b.tileOverlayController
                    // With one moment or fewer, nothing here runs, including hiding the progress
                    // indicator.
                    if (zf.radarState.history.size > 1) {
                        val timeLineSeekBar = b.controlBar.timeLineSeekBar
                        timeLineSeekBar.setState(WeatherLoadState.LOADED)
                        // Throws IllegalStateException when the location for the current label is
                        // not cached.
                        val dv = checkNotNull(LocationInfoCache.get(b.viewModel.label))
                        timeLineSeekBar.timeOffset = dv.getTimeZone()
                        val seekBar = b.controlBar.timeLineSeekBar
                        val moments = b.viewModel.history as List<TimeValue>
                        if (moments.isNotEmpty()) {
                            val liveLabel = LocaleManager.translate("LIVE")
                            // indexOfFirst gives -1 when no moment is marked now, and that -1
                            // becomes the bar's progress below.
                            val nowIndex = moments.indexOfFirst { it.isNow }
                            // Progress counts moment indices, so for 5 moments the range is 0 to
                            // 4.
                            seekBar.max = moments.size - 1
                            val list = ArrayList<TimeLinePoint>()
                            val location = checkNotNull(LocationInfoCache.get(b.viewModel.label))
                            moments.forEachIndexed { index, moment ->
                                val label = if (moment.isNow) {
                                    liveLabel
                                } else {
                                    val localTime = Clock2.applyTimeOffset(moment.timeMillis, location.getTimeZone())
                                    val formatter = FormatterProvider.getTimeFormat()
                                    // Whole hours get the short label in 12-hour mode
                                    if (!formatter.is24HourFormat() && Clock2.getMinute(localTime) == 0) {
                                        formatter.formatHour(localTime)
                                    } else {
                                        HourMinuteFormat.formatTime(formatter, localTime, false)
                                    }
                                }
                                // Places each point proportionally along the bar: with 5 moments,
                                // index 2 gives 2/4 = 0.5.
                                val fraction = index.toFloat() / (moments.size - 1)
                                list.add(TimeLinePoint(label, moment.isNow, moment.timeMillis, fraction))
                            }
                            // The setter: the bar's public field of that name would keep the
                            // points from its labels.
                            seekBar.setValues(list)
                            seekBar.progress = nowIndex
                            seekBar.setProgressChangeListener(PooledBuffer(b))
                        }
                        b.playButton.hoverState.connect(RadarFragmentAction(b, 4))

                        b.playButton.pressState.connect(RadarFragmentAction(b, 5))

                        // getHeight right after requestLayout returns the size from the last
                        // finished layout, not from the pending one.
                        b.findViewById<View>(R.id.control_wrapper).requestLayout()

                        val view = b.findViewById<View>(R.id.control_wrapper)
                        val l1 = b.timeControlTouchInterceptor
                        val layoutParams = l1.getLayoutParams()
                        layoutParams.height = view.getHeight()
                        // Matches the interceptor's height to the control wrapper so it covers the
                        // same area.
                        b.timeControlTouchInterceptor.setLayoutParams(layoutParams)

                        if (b.isLandscape()) {
                            b.myLegendSection.visibility = View.VISIBLE
                        }

                        val button = b.playButton
                        button.alpha = 1f
                        button.isEnabled = true

                        b.updateBarState()
                        val a = b.weatherCellsController.host as ObservableValue2<*>
                        // While weather cells are still loading, it returns early and leaves the
                        // progress indicator visible.
                        if (a.value == LoadState.PROGRESS) return Unit
                        b.setProgressVisible(false)
                    }
                } else if (status == 2) { // error
                    // Only acts while the fragment has an activity.
                    if (b.activity != null) {
                        b.setProgressVisible(false)
                        b.controlBar.timeLineSeekBar.setState(WeatherLoadState.ERROR)
                        b.controlBar.post(TaskRunner(b, 28))
                    }
                }
            }
            4 -> {
                val event = p as MotionEvent
                val point = Point()
                point.set(event.x.roundToInt(), event.y.roundToInt())
                val a = b.mapProjection
                val lat1 = a.fromScreenLocation(ScreenPoint(point.x, point.y))
                val g = b.map
                val visibleRegion = g.visibleRegion
                val a2 = visibleRegion.bounds
                val zf = b.tileOverlayController
                val f = zf.getCameraZoom()

                // Gets the tile index range covering the visible bounds at the current zoom; the
                // loops below use its two corners.
                val t1 = WeatherUtils.getTileRange(a2, f)
                val first = t1.primary as ViewportPosition
                val second = t1.secondary as ViewportPosition
                // Find the visible tile under the touch; a tile's west edge may lie east of its east edge when it wraps around
                var qw1: ViewportPosition? = null
                // A range whose start is greater than its end is empty, and then no tile is found.
                search@ for (x in second.x..first.x) {
                    for (y in first.y..second.y) {
                        val bounds = WeatherUtils.tileBounds(x, y, f)
                        val west = bounds.left
                        val east = bounds.right
                        val lat = lat1.latitude
                        // Latitude must lie within the tile's bottom and top edges, both
                        // inclusive.
                        if (bounds.bottom <= lat && lat <= bounds.top) {
                            val lng = lat1.longitude
                            // For a wrapping tile with west 170 and east -170, longitude 175
                            // passes through west <= lng and -175 passes through lng <= east.
                            if (if (west <= east) west <= lng && lng <= east else west <= lng || lng <= east) {
                                qw1 = ViewportPosition(x, y, f)
                                break@search
                            }
                        }
                    }
                }
                // Set only when a tile was found under the touch and the cache holds an entry for
                // it; the cached load state is copied onto the point.
                val gg : PeriodicStatePoint?
                if (qw1 != null) {
                    val zz = zf.radarState.getCurrentMoment()
                    val b2 = zz.timeZone
                    val bg = LayerDescriptor(qw1, zz, b2)
                    val c2 = TileCache.get(bg)
                    if (c2 != null) {
                        val c5 = c2.state
                        val i = PeriodicStatePoint(qw1, zz, b2)
                        i.state = c5
                        gg = i
                    } else {
                        gg = null
                    }
                } else {
                    gg = null
                }
                // Only failed tiles whose screen bounds contain the raw touch point are
                // intercepted.
                if (gg != null && gg.state == LoadState2.STATE_ERROR) {
                    ViewBridge.logVerbose("Radar::RadarFragment", "hasInterceptingTile: tile=$gg")
                    val h21 = b.mapProjection
                    if (JsonUtils.getScreenBounds(h21, gg.spec).contains(
                            event.rawX,
                            event.rawY
                        )
                    ) {
                        // Stored for kind 1, which reads it when the tap completes and then clears
                        // it.
                        b.extraController = gg
                        ViewBridge.logVerbose("Radar::RadarFragment", "intercepting tile touch")
                        return true
                    }
                }
                return false
            }
            5 -> {
                p as Boolean
                val g = b.map
                b.map = g
                g.getUISettings().setZoomControlsEnabled(false)
                b.mapProjection = b.map.getMapProjection()
                if (b.resources.getBoolean(2131034121)) {
                    b.map.loadStyle(2131886096)
                }
                val latLng = checkNotNull(b.viewModel.location)
                b.map.moveCamera(latLng, 6)
                ViewBridge.logDebug("Radar::RadarFragment", "onMapReady: locationCat=%s", b.viewModel.getLocationCategory())
                b.mapLoaded = true
                val y = GeoPoint(latLng.latitude, latLng.longitude)
                val aa = MarkerOptions2(2131231060, y, 0.9f)
                b.map.addMarkerFromResource(aa)
                // Builds the remote API with the model's base URL, a JSON converter for
                // application/json and the shared HTTP client, then gives it to the tile client.
                val s = YoModel.radar.buildBaseUrl()
                val kl = ForecaTileClient()
                val ve = Debug.createJson(DispatchFunction2(21))
                val type = "application/json".toMediaType()
                val o = Retrofit.Builder()
                    .baseUrl(s)
                    .addConverterFactory(RequestBodies.create(ve, type))
                        .client(JsonUtils.getHttpClient())
                        .build()
                        .create(RemoteApi::class.java)
                kl.api = o
                val ur = RadarLoader(kl)
                val applyTransparencyToTiles =
                    b.map.applyTransparencyToTiles
                // The loading chain runs from tile client to radar loader to tile loader, and then
                // into the overlay controller created next.
                val q = RadarTileLoader(ur, applyTransparencyToTiles)
                val f = b.viewModel
                val g6 = b.map
                var zf = RadarTileOverlayController(f, g6, q)
                b.tileOverlayController = zf
                var q1 = b.requireActivity()
                // The empty and error placeholder bytes are set on the repository before the
                // overlays are shown.
                zf.tileRepository.emptyBytes = ParamCache.loadEmptyBytes(q1, false)
                zf = b.tileOverlayController
                q1 = b.requireActivity()
                zf.tileRepository.errorBytes = ParamCache.loadEmptyBytes(q1, true)
                zf = b.tileOverlayController
                // Every signal is connected before showOverlays, so the first emissions already
                // reach these handlers; visibility changes go to the progress branch.
                zf.visibilityTracker.connect(RadarFragmentCallback(b, 7))
                zf = b.tileOverlayController
                zf.clearTrigger.connect(RadarFragmentAction(b, 6))
                zf = b.tileOverlayController
                zf.tileRefreshTrigger.connect(RadarFragmentAction(b, 0))

                val tileOverlayController8 = b.tileOverlayController
                // Kind 0 only shows a zoom toast when MpLogger.INSTANCE.rd is set.
                tileOverlayController8.frameBinding = RadarFragmentCallback(b, 0)

                val  o2 = b.mapTouchInterceptView
                o2.interceptor = b.eventListener
                // Taps go to kind 1, and the intercept listener set just above decides which
                // touches reach it.
                o2.tapGesture.connect(RadarFragmentCallback(b, 1))

                val zf7 = b.tileOverlayController
                zf7.loadingTracker.connect(RadarFragmentCallback(b, 2))

                val zf8 = b.tileOverlayController
                zf8.refreshTrigger.connect(RadarFragmentAction(b, 1))

                val zf9 = b.tileOverlayController
                // Status changes go to kind 3, which builds the timeline or shows the error state.
                zf9.statusFlow.connect(RadarFragmentCallback(b, 3))

                b.tileOverlayController.showOverlays()

                // Each button gets the same listener class with its own kind, from 0 to 5.
                b.findViewById<View>(R.id.reset_tiles).setOnClickListener(TileOverlayClickListener(b, 0))
                b.findViewById<View>(R.id.show_debug_tiles).setOnClickListener(TileOverlayClickListener(b, 1))
                b.findViewById<View>(R.id.zoom_in).setOnClickListener(TileOverlayClickListener(b, 2))
                b.findViewById<View>(R.id.zoom_out).setOnClickListener(TileOverlayClickListener(b, 3))
                b.findViewById<View>(R.id.test1).setOnClickListener(TileOverlayClickListener(b, 4))
                b.findViewById<View>(R.id.dump_state).setOnClickListener(TileOverlayClickListener(b, 5))

            }
            6 -> {
                p as LoadState2
                b.updateBarState()
            }
            else -> {
                val progress = p as Int
                // Skips updates once the view is destroyed. Reading controlBar before it is
                // initialised throws UninitializedPropertyAccessException, which is caught here
                // and treated as no bar.
                if (!b.viewDestroyed) {
                    val controlBar = try {
                        b.controlBar
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    if (controlBar != null) {
                        controlBar.timeLineSeekBar.progress = progress
                    }
                }
            }
        }
        return Unit
    }
}
