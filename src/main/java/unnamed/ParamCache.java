package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import yo.app.R;

public final class ParamCache {
    public final byte[] data;
    public final LayerDescriptor param;
    public LoadState2 state;
    public long lastAccess;

    public ParamCache(LayerDescriptor param, LoadState2 state, byte[] data) {
        this.param = param;
        this.data = data;
        this.state = state;
    }

    /**
     * A cache built straight from bytes starts in the loaded state.
     */
    public ParamCache(LayerDescriptor param, byte[] data) {
        this(param, LoadState2.STATE_LOADED, data);
    }

    public final boolean isError() {
        return this.state == LoadState2.STATE_ERROR;
    }

    public final boolean isLoaded() {
        return this.state == LoadState2.STATE_LOADED;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if data is null.
        return "param=" + this.param + ",state=" + this.state + ",size=" + this.data.length;
    }

    /**
     * The bytes of the radar tile image for a tile that has no image yet (error false) or whose
     * load failed (error true), read from the app's resources.
     */
    public static byte[] loadEmptyBytes(Context context, boolean error) {
        InputStream stream = context.getResources().openRawResource(error ? R.drawable.radar_tile_error : R.drawable.radar_tile_empty);
        try {
            return CoreUtils.readBytes(stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }
}
