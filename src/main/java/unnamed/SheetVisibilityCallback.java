package unnamed;

public final class SheetVisibilityCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
    public final MutableState visible;
    public final Cache holder;

    public SheetVisibilityCallback(MutableState mutableState, Cache cache) {
        this.visible = mutableState;
        this.holder = cache;
    }

    /**
     * Hiding (the emoji font failed to load) resets the holder to the shared default flags and
     * leaves visible unchanged.
     */
    @Override
    public final void onFailed(Throwable throwable) {
        this.holder.target = AppUtilsKt.defaultFlags;
    }

    /**
     * Showing (the emoji font loaded) sets visible first, then stores a new true flag in the holder.
     */
    @Override
    public final void onInitialized() {
        this.visible.setValue(true);
        final BoolValue flags = new BoolValue(true);
        this.holder.target = flags;
    }
}
