package unnamed;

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
}
