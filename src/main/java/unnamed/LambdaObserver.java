package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The tile repository's listener on the radar overlay controller: a tile that starts loading, and
 * a tile whose data is in the cache, are handed to the controller on the main thread. The int is
 * the number the controller gives this lambda among its own (26); it picks nothing here.
 */
public final class LambdaObserver {
    public final RadarTileOverlayController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LambdaObserver(RadarTileOverlayController controller, int kind) {
        this.controller = controller;
    }

    public final void run(LayerDescriptor key) {
        this.handler.post(() -> this.controller.onTileLoading(key));
    }

    public final void handleUpdate(ParamCache tile) {
        this.handler.post(() -> this.controller.onTileDataLoaded(tile));
    }
}
