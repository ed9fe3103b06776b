package unnamed;

public final class SheetVisibilityCallback extends VisibilityCallbackBase {
    public final MutableState visible;
    public final Cache holder;

    public SheetVisibilityCallback(MutableState mutableState, Cache cache) {
        this.visible = mutableState;
        this.holder = cache;
    }

    /**
     * Hiding resets the holder to the shared default flags and leaves visible unchanged.
     */
    @Override
    public final void onHide() {
        this.holder.target = AppUtilsKt.defaultFlags;
    }

    /**
     * Showing sets visible first, then stores a new true flag in the holder.
     */
    @Override
    public final void onShow() {
        this.visible.setValue(true);
        final BoolValue flags = new BoolValue(true);
        this.holder.target = flags;
    }
}
