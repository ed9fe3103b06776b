// Stand-in for Play services' map (the map behind a GoogleMap on a device; Robolectric has no Play
// services): what MapsModuleStandIn's map fragments hand the served maps library, whose GoogleMap
// runs over it. It keeps what the app hands it: the camera (clamped to the zoom preferences), the
// style, the UI settings, the markers, the tile overlays and the listeners (map and marker clicks,
// camera moves). It projects with the Web Mercator projection of 256-pixel tiles over its view's
// size, and asks each visible tile overlay's TileProvider for the tiles in view (at the camera's
// whole zoom) on a worker thread of its own, as a map does: when the overlay is added or shown, when
// the camera moves and when the overlay's tile cache is cleared; it keeps the tiles that it gets
// (none for a null answer, which it asks for again next time). It draws nothing: its view is an
// empty one. Marker taps come from tests (tapMarker). What the app never calls it does not do.
package yo.stub;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzau;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzan;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

public final class MapStandIn {
    /** The normal map's zoom range. */
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;
    public static final int TILE_SIZE = 256;

    /** The maps that the app's map fragments have made and not destroyed, the latest last. */
    public static final List<MapStandIn> maps = new CopyOnWriteArrayList<>();

    /** Where the maps ask their tile providers for tiles, one tile at a time. */
    private static final ExecutorService TILE_WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "map stand-in tiles");
        thread.setDaemon(true);
        return thread;
    });

    public final View view;
    public final IGoogleMapDelegate delegate = MapsModuleStandIn.answer(IGoogleMapDelegate.class, this);
    public final UiSettings uiSettings = new UiSettings();
    public final List<Marker> markers = new CopyOnWriteArrayList<>();
    public final List<Overlay> tileOverlays = new CopyOnWriteArrayList<>();
    public volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    public float minZoomPreference = MIN_ZOOM;
    public float maxZoomPreference = MAX_ZOOM;
    public MapStyleOptions style;
    public zzan mapClickListener;
    public zzav markerClickListener;
    public zzt cameraMoveListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    MapStandIn(View view) {
        this.view = view;
        maps.add(this);
        // A new size shows other tiles.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> refreshTiles());
    }

    /** Runs action on the main thread once the view has a size. */
    void whenLaidOut(Runnable action) {
        if (this.view.isLaidOut() && this.view.getWidth() > 0) {
            this.main.post(action);
            return;
        }
        this.view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (v.getWidth() > 0) {
                    v.removeOnLayoutChangeListener(this);
                    MapStandIn.this.main.post(action);
                }
            }
        });
    }

    void destroy() {
        maps.remove(this);
        for (Overlay overlay : this.tileOverlays) {
            overlay.removed = true;
        }
    }

    // ---- the camera ----

    public CameraPosition getCameraPosition() {
        return this.camera;
    }

    /** Moves the camera (a camera update of MapsModuleStandIn.CameraUpdates) and tells the move listener. */
    @SuppressWarnings("unchecked")
    public void moveCamera(IObjectWrapper update) {
        CameraPosition target = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update)).apply(this.camera);
        this.camera = new CameraPosition(target.target, clampZoom(target.zoom), target.tilt, target.bearing);
        this.main.post(() -> {
            if (this.cameraMoveListener != null) {
                try {
                    this.cameraMoveListener.zzb();
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
            refreshTiles();
        });
    }

    /** No animation here: the camera is there at once. */
    public void animateCamera(IObjectWrapper update) {
        moveCamera(update);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setMinZoomPreference(float zoom) {
        this.minZoomPreference = zoom;
        this.camera = new CameraPosition(this.camera.target, clampZoom(this.camera.zoom), this.camera.tilt, this.camera.bearing);
    }

    public void setMaxZoomPreference(float zoom) {
        this.maxZoomPreference = zoom;
        this.camera = new CameraPosition(this.camera.target, clampZoom(this.camera.zoom), this.camera.tilt, this.camera.bearing);
    }

    private float clampZoom(float zoom) {
        return Math.max(Math.max(MIN_ZOOM, this.minZoomPreference), Math.min(Math.min(MAX_ZOOM, this.maxZoomPreference), zoom));
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return true;
    }

    public IUiSettingsDelegate getUiSettings() {
        return MapsModuleStandIn.answer(IUiSettingsDelegate.class, this.uiSettings);
    }

    /** The projection of this moment's camera and view size. */
    public IProjectionDelegate getProjection() {
        return MapsModuleStandIn.answer(IProjectionDelegate.class, new Projection(this.camera, this.view.getWidth(), this.view.getHeight()));
    }

    // ---- listeners and taps ----

    public void setOnMapClickListener(zzan listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(zzav listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraMoveListener(zzt listener) {
        this.cameraMoveListener = listener;
    }

    /** A tap on the index-th marker: the marker click listener hears it; returns whether it took the tap. */
    public boolean tapMarker(int index) throws RemoteException {
        return this.markerClickListener != null && this.markerClickListener.zzb(this.markers.get(index).delegate);
    }

    // ---- markers and tile overlays ----

    public zzah addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        this.markers.add(marker);
        return marker.delegate;
    }

    public zzau addTileOverlay(TileOverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        this.tileOverlays.add(overlay);
        overlay.requestTiles();
        return overlay.delegate;
    }

    /** Removes the markers and tile overlays. */
    public void clear() {
        this.markers.clear();
        for (Overlay overlay : this.tileOverlays) {
            overlay.removed = true;
        }
        this.tileOverlays.clear();
    }

    void refreshTiles() {
        for (Overlay overlay : this.tileOverlays) {
            overlay.requestTiles();
        }
    }

    /** The tiles in view at the camera's whole zoom, as {x, y, zoom}, with x wrapped around the world. */
    public List<int[]> tilesInView() {
        List<int[]> tiles = new ArrayList<>();
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        if (width <= 0 || height <= 0) {
            return tiles;
        }
        CameraPosition camera = this.camera;
        int zoom = (int) camera.zoom;
        int count = 1 << zoom;
        // View pixels per tile pixel at the tiles' zoom.
        double scale = Math.pow(2, camera.zoom - zoom);
        double centerX = Projection.worldX(camera.target.longitude) * count * TILE_SIZE;
        double centerY = Projection.worldY(camera.target.latitude) * count * TILE_SIZE;
        int minX = (int) Math.floor((centerX - width / 2.0 / scale) / TILE_SIZE);
        int maxX = (int) Math.floor((centerX + width / 2.0 / scale - 1e-9) / TILE_SIZE);
        int minY = Math.max(0, (int) Math.floor((centerY - height / 2.0 / scale) / TILE_SIZE));
        int maxY = Math.min(count - 1, (int) Math.floor((centerY + height / 2.0 / scale - 1e-9) / TILE_SIZE));
        for (int x = minX; x <= maxX && x < minX + count; x++) {
            for (int y = minY; y <= maxY; y++) {
                tiles.add(new int[] {Math.floorMod(x, count), y, zoom});
            }
        }
        return tiles;
    }

    /** The UI settings that the app sets (the map has no controls to show). */
    public static final class UiSettings {
        public volatile boolean rotateGesturesEnabled = true;
        public volatile boolean zoomControlsEnabled;

        public void setRotateGesturesEnabled(boolean enabled) {
            this.rotateGesturesEnabled = enabled;
        }

        public void setZoomControlsEnabled(boolean enabled) {
            this.zoomControlsEnabled = enabled;
        }
    }

    /** Web Mercator over a view: the camera's target at the view's centre, 256 pixels a tile at zoom 0. */
    public static final class Projection {
        private final CameraPosition camera;
        private final int width;
        private final int height;
        private final double worldSize;

        Projection(CameraPosition camera, int width, int height) {
            this.camera = camera;
            this.width = width;
            this.height = height;
            this.worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        }

        /** The longitude's place across the world, 0 to 1 from 180 W. */
        static double worldX(double longitude) {
            return (longitude + 180) / 360;
        }

        /** The latitude's place down the world, 0 to 1 from the north edge (85.05 N). */
        static double worldY(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
            return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        }

        public IObjectWrapper toScreenLocation(LatLng place) {
            double x = (worldX(place.longitude) - worldX(this.camera.target.longitude)) * this.worldSize + this.width / 2.0;
            double y = (worldY(place.latitude) - worldY(this.camera.target.latitude)) * this.worldSize + this.height / 2.0;
            return ObjectWrapper.wrap(new Point((int) Math.round(x), (int) Math.round(y)));
        }

        public LatLng fromScreenLocation(IObjectWrapper wrapped) {
            Point point = ObjectWrapper.unwrap(wrapped);
            return at(point.x, point.y);
        }

        private LatLng at(double x, double y) {
            double worldX = worldX(this.camera.target.longitude) + (x - this.width / 2.0) / this.worldSize;
            double worldY = worldY(this.camera.target.latitude) + (y - this.height / 2.0) / this.worldSize;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
            return new LatLng(latitude, worldX * 360 - 180);
        }

        public VisibleRegion getVisibleRegion() {
            LatLng farLeft = at(0, 0);
            LatLng farRight = at(this.width, 0);
            LatLng nearLeft = at(0, this.height);
            LatLng nearRight = at(this.width, this.height);
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
        }
    }

    /** A marker (the library's zzah): where it is, its icon (a resource id or a bitmap) and whether it shows. */
    public static final class Marker {
        public final MapStandIn map;
        public final LatLng position;
        public final Object icon;
        public final float alpha;
        public volatile boolean visible;
        public final zzah delegate = MapsModuleStandIn.answer(zzah.class, this);

        Marker(MapStandIn map, MarkerOptions options) {
            this.map = map;
            this.position = options.getPosition();
            this.icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            this.alpha = options.getAlpha();
            this.visible = options.isVisible();
        }

        /** setVisible. */
        public void zzB(boolean visible) {
            this.visible = visible;
        }

        /** equals: the same marker. */
        public boolean zzE(zzah other) {
            return this.delegate == other;
        }

        /** hashCode. */
        public int zzg() {
            return System.identityHashCode(this);
        }
    }

    /** A tile overlay (the library's zzau) and the tiles that its provider gave, by "zoom/x/y". */
    public static final class Overlay {
        public final MapStandIn map;
        public final TileProvider provider;
        public final float transparency;
        public final Map<String, Tile> tiles = new ConcurrentHashMap<>();
        public final zzau delegate = MapsModuleStandIn.answer(zzau.class, this);
        public volatile boolean visible;
        volatile boolean removed;
        /** Goes up each time the tile cache is cleared. */
        private volatile int generation;
        private final Set<String> asked = ConcurrentHashMap.newKeySet();

        Overlay(MapStandIn map, TileOverlayOptions options) {
            this.map = map;
            this.provider = options.getTileProvider();
            this.transparency = options.getTransparency();
            this.visible = options.isVisible();
        }

        /** Asks the provider, on the tile worker, for the tiles in view that it has not given yet. */
        void requestTiles() {
            if (!this.visible || this.removed) {
                return;
            }
            for (int[] tile : this.map.tilesInView()) {
                String key = tile[2] + "/" + tile[0] + "/" + tile[1];
                if (this.tiles.containsKey(key) || !this.asked.add(key)) {
                    continue;
                }
                int generation = this.generation;
                TILE_WORKER.execute(() -> {
                    boolean stale = false;
                    try {
                        if (this.visible && !this.removed) {
                            Tile answer = this.provider.getTile(tile[0], tile[1], tile[2]);
                            // An answer asked for before the cache was cleared is asked for again.
                            stale = generation != this.generation;
                            if (answer != null && !stale) {
                                this.tiles.put(key, answer);
                            }
                        }
                    } finally {
                        this.asked.remove(key);
                    }
                    if (stale) {
                        requestTiles();
                    }
                });
            }
        }

        /** clearTileCache: the tiles are asked for again. */
        public void zzh() {
            this.generation++;
            this.tiles.clear();
            requestTiles();
        }

        /** remove. */
        public void zzi() {
            this.removed = true;
            this.map.tileOverlays.remove(this);
        }

        /** setVisible. */
        public void zzl(boolean visible) {
            this.visible = visible;
            requestTiles();
        }

        /** isVisible. */
        public boolean zzp() {
            return this.visible;
        }
    }
}
