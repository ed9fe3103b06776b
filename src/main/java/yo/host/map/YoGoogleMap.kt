/*
 * Adapts a Google Maps SupportMapFragment to the app's MapController interface, converting
 * coordinates, camera positions, markers and tile overlays between the map library's types and the
 * app's. createMapAndLoadAsync first runs the maps SDK initialization, when mapRendererInitialized
 * is false. It then places a fragment in the given container and asks for the map. When the map
 * arrives, loadMapAsync stores it, wires the click listeners, sets initialized and dispatches true
 * on onMapReady. Most other members read the lateinit map, so they must wait for that signal.
 */
package yo.host.map

import android.app.Activity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.TileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import rs.core.d
import rs.core.p
import androidx.appcompat.app.AppCompatActivity
import unnamed.EngineLocator
import unnamed.EventHandler5
import unnamed.MapController
import unnamed.MapUiSettings
import unnamed.MarkerOptions2
import unnamed.Pair4
import unnamed.ScopeInitializer
import unnamed.ScreenPoint
import unnamed.Signal
import unnamed.ThreadBoundObject
import unnamed.TileOverlay2
import unnamed.TileOverlayOptions2
import unnamed.VisibleRegion2
import unnamed.YoCameraPosition
import unnamed.GeoPoint as YoLatLng
import unnamed.YoMarker
import unnamed.YoProjection
import unnamed.CommonUtils

/**
 * The activity is used for SDK initialization, fragment transactions, style resources and Play
 * services checks.
 */
class YoGoogleMap(
    private val activity: Activity
) : MapController {

    /**
     * Becomes true only inside the getMapAsync callback; dispose checks it so that disposing
     * before the map loads does not touch the unassigned map.
     */
    private var initialized = false

    /** Whether the map is ready (onMapReady has fired): markers and overlays can be added. */
    fun isMapReady(): Boolean = initialized

    /**
     * Assigned only in loadMapAsync's callback; reading it earlier, through any getter or camera
     * call, throws UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap

    /**
     * Set by createMapFragment; loadMapAsync is public and reads it, so calling it before
     * createMapAndLoadAsync throws.
     */
    private lateinit var mapFragment: SupportMapFragment

    /**
     * Holds the renderer reported by the SDK initialization callback; it stays null until that
     * callback fires.
     */
    private var mapRenderer: MapsInitializer.Renderer? = null

    /**
     * While false, createMapAndLoadAsync goes through MapsInitializer before creating the
     * fragment.
     */
    private var mapRendererInitialized = false

    // MapController is a Java interface: its getters and setters are overridden as functions.
    private var onMapClickListener: ScopeInitializer? = null

    /**
     * Called with the wrapped tapped marker; its result is cast to Boolean and handed back to the
     * map as the click result.
     */
    private var onMarkerClickListener: ScopeInitializer? = null

    override fun setOnMapClickListener(listener: ScopeInitializer?) {
        onMapClickListener = listener
    }

    override fun setOnMarkerClickListener(listener: ScopeInitializer?) {
        onMarkerClickListener = listener
    }

    override fun getApplyTransparencyToTiles(): Boolean = false

    override fun isInvisibleOverlayTileLoadAllowed(): Boolean = false

    /**
     * Takes only the target and zoom from the current camera, so bearing and tilt are not part of
     * the returned position.
     */
    override fun getCameraPosition(): YoCameraPosition {
            val cameraPosition = map.cameraPosition
            val yoLatLng = convertToYoLatLng(cameraPosition.target)
            return YoCameraPosition(
                yoLatLng,
                cameraPosition.zoom,
            )
        }

    override fun getMapProjection(): YoProjection {
            // Builds a new object on each call, but each conversion reads map.projection again, so
            // results follow the camera at the time of the conversion.
            return object : YoProjection {
                override fun fromScreenLocation(point: ScreenPoint): YoLatLng {
                    val latLng = map.projection.fromScreenLocation(point.toPoint())
                    return convertToYoLatLng(latLng)
                }

                override fun toScreenLocation(latLng: YoLatLng): ScreenPoint {
                    val point = map.projection.toScreenLocation(convertToGoogleLatLng(latLng))
                    return point.toScreenPoint()
                }
            }
        }

    /**
     * The float zoom is truncated, so a maximum of 20.5 is reported as 20.
     */
    override fun getMaxZoom(): Int = map.maxZoomLevel.toInt()

    override fun getMinZoom(): Int = map.minZoomLevel.toInt()

    /**
     * Dispatches true once, from loadMapAsync, after the map is stored and initialized is set.
     */
    private val onMapReady = Signal<Boolean>(false)

    override fun getOnMapReady(): Signal<*> = onMapReady

    override fun getSupportsSettingMinMaxZoom(): Boolean = true

    /**
     * The settings object is created on the first call and the same one is returned afterwards.
     */
    override fun getUISettings(): MapUiSettings = uISettingsDelegate.value

    override fun getVisibleRegion(): VisibleRegion2 {
            val visibleRegion = map.projection.visibleRegion
            // The bounds come first, then the corners in the order far right, near right, near
            // left, far left.
            return VisibleRegion2(
                convertToYoLatLngBounds(visibleRegion.latLngBounds),
                convertToYoLatLng(visibleRegion.farRight),
                convertToYoLatLng(visibleRegion.nearRight),
                convertToYoLatLng(visibleRegion.nearLeft),
                convertToYoLatLng(visibleRegion.farLeft),
            )
        }

    private val uISettingsDelegate = lazy {
        createUISettings()
    }

    /**
     * Runs the providers of overlays marked workInMainThread on the main dispatcher.
     */
    private val mainThreadScope = CoroutineScope(Dispatchers.Main)

    override fun addMarkerFromBitmap(
        options: MarkerOptions2
    ): YoMarker {
        val markerOptions = MarkerOptions().apply {
            // Every marker is drawn at 0.9 opacity.
            alpha(0.9f)
            position(convertToGoogleLatLng(options.position))
            // A missing bitmap fails here with IllegalStateException before the marker is added.
            val bitmap = checkNotNull(options.bitmap)
            val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
            icon(bitmapDescriptor)
        }
        // A null result from addMarker becomes an IllegalStateException instead of a null marker.
        return checkNotNull(map.addMarker(markerOptions)).toIMarker()
    }

    override fun addMarkerFromResource(
        options: MarkerOptions2
    ): YoMarker {
        val markerOptions = MarkerOptions().apply {
            alpha(0.9f)
            position(convertToGoogleLatLng(options.position))
            val bitmapDescriptor = BitmapDescriptorFactory.fromResource(options.iconResId)
            icon(bitmapDescriptor)
        }
        return checkNotNull(map.addMarker(markerOptions)).toIMarker()
    }

    /**
     * Wraps the app's tile provider in a Google TileProvider. The map calls getTile off the main
     * thread, and each tile is declared as 256 by 256 pixels whatever its data holds.
     */
    override fun addTileOverlay(tileOverlayOptions: TileOverlayOptions2): TileOverlay2 {
        d(TAG, "addTileOverlay: $tileOverlayOptions")
        val options = TileOverlayOptions().apply {
            visible(tileOverlayOptions.visible)
            transparency(tileOverlayOptions.transparency)
            val tileProvider = if (tileOverlayOptions.workInMainThread) {
                // Loads the tile in the main thread scope and blocks until it is ready
                object : TileProvider {
                    /**
                     * runBlocking holds the calling tile thread while the async block runs the
                     * provider on the main dispatcher; await hands back the built tile or rethrows
                     * its failure.
                     */
                    override fun getTile(x: Int, y: Int, z: Int): Tile = runBlocking {
                        mainThreadScope.async {
                            val tile = tileOverlayOptions.provider.getTile(x, y, z)
                            Tile(256, 256, tile)
                        }.await()
                    }
                }
            } else {
                object : TileProvider {
                    override fun getTile(x: Int, y: Int, z: Int): Tile {
                        // Fails with IllegalStateException when the tile is requested on the
                        // engine's main thread, so this provider only runs on other threads.
                        check(!(EngineLocator.main() as ThreadBoundObject).isOnThread())
                        val tile = tileOverlayOptions.provider.getTile(x, y, z)
                        return Tile(256, 256, tile)
                    }
                }
            }
            tileProvider(tileProvider)
        }
        val overlay = checkNotNull(map.addTileOverlay(options))
        // Every member of the returned overlay passes straight through to the Google overlay.
        return object : TileOverlay2 {
            override fun clearTileCache() {
                overlay.clearTileCache()
            }

            override fun remove() {
                overlay.remove()
            }

            override fun isVisible(): Boolean = overlay.isVisible()

            override fun setVisible(value: Boolean) {
                overlay.setVisible(value)
            }
        }
    }

    /**
     * Both branches end in doCreateMapAndLoadAsync; with initialization pending, that step waits
     * for the SDK callback.
     */
    override fun createMapAndLoadAsync(containerId: Int) {
        if (!mapRendererInitialized) {
            MapsInitializer.initialize(
                activity,
                MapsInitializer.Renderer.LATEST
            ) { renderer ->
                p(TAG, "handleMapRendererInitialized: $renderer")
                mapRenderer = renderer
                doCreateMapAndLoadAsync(containerId = containerId)
            }
        } else {
            doCreateMapAndLoadAsync(containerId = containerId)
        }
    }

    /**
     * Removes the camera listener and clears the map's content; before the map loads it does
     * nothing. The fragment stays in its container.
     */
    override fun dispose() {
        if (initialized) {
            map.setOnCameraMoveListener(null)
            map.clear()
        }
    }

    override fun isMapServiceAvailable(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        // Any result other than SUCCESS gives false, such as a missing, outdated or disabled Play
        // services.
        return result == ConnectionResult.SUCCESS
    }

    override fun loadStyle(styleResId: Int) {
        // Reads the style from a raw resource of the activity and applies it to the loaded map.
        val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(activity, styleResId)
        map.setMapStyle(mapStyleOptions)
    }

    override fun moveCamera(position: YoLatLng, zoom: Float, animate: Boolean) {
        val cameraPosition = CameraPosition.Builder().run {
            target(convertToGoogleLatLng(position))
            // A negative zoom skips the zoom call, so -1f leaves the builder's default while 10f
            // moves to zoom 10; bearing and tilt also come from the fresh builder.
            if (zoom >= 0.0f) {
                zoom(zoom)
            }
            build()
        }
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        if (animate) {
            map.animateCamera(cameraUpdate)
        } else {
            map.moveCamera(cameraUpdate)
        }
    }

    override fun setMaxZoom(maxZoom: Int) {
        CommonUtils.logWithIndex(maxZoom, "maxZoom -> ", TAG)
        // The whole-number level is applied as a float preference, so 18 becomes 18.0f.
        map.setMaxZoomPreference(maxZoom.toFloat())
    }

    override fun setMinZoom(minZoom: Int) {
        CommonUtils.logWithIndex(minZoom, "minZoom -> ", TAG)
        map.setMinZoomPreference(minZoom.toFloat())
    }

    override fun setOnCameraChangeListener(listener: EventHandler5?) {
        if (listener == null) {
            // Passing null removes the listener; otherwise each camera move sends a fresh position
            // snapshot.
            map.setOnCameraMoveListener(null)
        } else {
            map.setOnCameraMoveListener {
                listener.onEvent(getCameraPosition())
            }
        }
    }

    override fun showErrorDialog() {
        val googleAPI = GoogleApiAvailability.getInstance()
        // Checks availability again so that the dialog matches the current result code; the
        // request code lets the activity's result be matched.
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        googleAPI.showErrorDialogFragment(
            activity, result, GOOGLE_API_ERROR_DIALOG_REQUEST_CODE
        )
    }

    /**
     * Always moves without animation; zoom 0 is applied, while a negative zoom is skipped as in
     * the float overload.
     */
    override fun moveCamera(position: YoLatLng, zoom: Int) {
        val cameraPosition = CameraPosition.Builder().run {
            target(convertToGoogleLatLng(position))
            if (zoom >= 0) {
                zoom(zoom.toFloat())
            }
            build()
        }
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Lifecycle calls need no work here.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }

    private fun createMapFragment(containerId: Int) {
        // The activity must be an AppCompatActivity, because this cast throws ClassCastException
        // otherwise.
        val hostActivity = activity as AppCompatActivity
        val mapFragment = SupportMapFragment()
        val transaction = hostActivity.supportFragmentManager.beginTransaction()
        transaction.replace(containerId, mapFragment, null)
        transaction.commitAllowingStateLoss()
        this.mapFragment = mapFragment
    }

    /**
     * The fragment must exist first, because loadMapAsync reads mapFragment.
     */
    private fun doCreateMapAndLoadAsync(containerId: Int) {
        createMapFragment(containerId = containerId)
        loadMapAsync()
    }

    fun loadMapAsync() {
        mapFragment.getMapAsync { gmap ->
            map = gmap
            // The listener field is read at click time, so listeners set before or after the map
            // loads both take effect.
            gmap.setOnMapClickListener { latLng ->
                onMapClickListener?.invoke(convertToYoLatLng(latLng))
            }
            gmap.setOnMarkerClickListener { marker ->
                val listener = onMarkerClickListener
                if (listener != null) {
                    // A non-Boolean result throws ClassCastException; true tells the map the click
                    // was consumed and skips its default marker behaviour.
                    listener.invoke(marker.toIMarker()) as Boolean
                } else {
                    false
                }
            }
            // Set before dispatching so that handlers of the ready signal can already use the map
            // and dispose.
            initialized = true
            onMapReady.dispatch(true)
        }
    }

    // Reads the current map on every access
    private fun createUISettings(): MapUiSettings {
        return object : MapUiSettings {
            override fun setRotateGesturesEnabled(value: Boolean) {
                map.uiSettings.isRotateGesturesEnabled = value
            }
            override fun setZoomControlsEnabled(value: Boolean) {
                map.uiSettings.isZoomControlsEnabled = value
            }
        }
    }

    companion object {

        /**
         * Passed to showErrorDialogFragment as the dialog's request code.
         */
        const val GOOGLE_API_ERROR_DIALOG_REQUEST_CODE = 11

        private const val TAG = "YoRadar::YoGoogleMap"

        /**
         * The maps SDK initialization callback's body (as createMapAndLoadAsync's lambda): records
         * the chosen renderer and goes on creating the map in the container.
         */
        @JvmStatic
        fun handleRendererInitialized(map: YoGoogleMap, containerId: Int, renderer: MapsInitializer.Renderer) {
            p(TAG, "handleMapRendererInitialized: $renderer")
            map.mapRenderer = renderer
            map.doCreateMapAndLoadAsync(containerId = containerId)
        }

        /**
         * With no map click listener set, the tap is ignored.
         */
        @JvmStatic
        fun notifyMapClick(map: YoGoogleMap, latLng: LatLng) {
            map.onMapClickListener?.invoke(convertToYoLatLng(latLng))
        }

        /** The camera move listener's body: hands the live camera position to the listener. */
        @JvmStatic
        fun notifyCameraChange(listener: unnamed.EventListener2, map: YoGoogleMap) {
            listener.onEvent(map.getCameraPosition())
        }

        @JvmStatic
        fun notifyMarkerClick(map: YoGoogleMap, marker: com.google.android.gms.maps.model.Marker): Boolean {
            // Without a listener it returns false, leaving the map's default marker behaviour.
            val listener = map.onMarkerClickListener ?: return false
            return listener.invoke(marker.toIMarker()) as Boolean
        }

        /**
         * Only latitude and longitude are copied in either direction.
         */
        fun convertToGoogleLatLng(latLng: YoLatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        fun convertToYoLatLng(latLng: LatLng): YoLatLng {
            return YoLatLng(
                latLng.latitude,
                latLng.longitude,
            )
        }

        fun convertToYoLatLngBounds(bounds: LatLngBounds): Pair4 {
            // The southwest corner comes first, then the northeast one.
            return Pair4(
                convertToYoLatLng(bounds.southwest),
                convertToYoLatLng(bounds.northeast),
            )
        }
    }
}

// The conversions between the map library's and the app's point and marker types.
private fun ScreenPoint.toPoint(): android.graphics.Point = android.graphics.Point(x, y)

/**
 * Copies x and y into the app's point type.
 */
private fun android.graphics.Point.toScreenPoint(): ScreenPoint = ScreenPoint(x, y)

/**
 * The app's marker over a Google marker: YoMarker's one member shows or hides it. Two of them over
 * the same marker are equal, so a tapped marker finds what the app keeps under the added one.
 */
private data class GoogleYoMarker(val marker: com.google.android.gms.maps.model.Marker) : YoMarker {
    // Shows or hides the wrapped Google marker directly.
    override fun setVisible(visible: Boolean) {
        marker.isVisible = visible
    }
}

/**
 * Makes a new wrapper on each call, so wrappers over one marker must be compared with equals
 * rather than by identity.
 */
private fun com.google.android.gms.maps.model.Marker.toIMarker(): YoMarker = GoogleYoMarker(this)
