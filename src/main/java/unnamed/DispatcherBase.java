package unnamed;

import android.view.WindowInsets;

/**
 * The insets builder below API 29, which has no platform builder: the system window insets
 * replace those of a copy of the given platform insets, and the stable insets are kept and set on
 * the built insets. The other kinds stay as the bound slots (ChordTable), which override the built
 * insets per type.
 */
public final class DispatcherBase extends ChordTable {
    public WindowInsets platformInsets;
    public EdgeInsets stableInsets;

    public DispatcherBase(WindowInsetsCompat insets) {
        super(insets);
        this.platformInsets = insets.toWindowInsets();
    }

    /** Starts from empty platform insets (WindowInsets has no public constructor below API 29). */
    public DispatcherBase() {
        super();
        this.platformInsets = createPlatformInsets();
    }

    /**
     * Empty platform insets: a copy of the hidden WindowInsets.CONSUMED, else the hidden
     * WindowInsets(Rect) constructor with an empty rect; null when neither is reachable.
     */
    private static WindowInsets createPlatformInsets() {
        try {
            java.lang.reflect.Field consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            WindowInsets consumed = (WindowInsets) consumedField.get(null);
            if (consumed != null) {
                return new WindowInsets(consumed);
            }
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            java.lang.reflect.Constructor<WindowInsets> constructor = WindowInsets.class.getConstructor(android.graphics.Rect.class);
            return constructor.newInstance(new android.graphics.Rect());
        } catch (ReflectiveOperationException ignored) {
        }
        return null;
    }

    @Override
    public WindowInsetsCompat createDefaults() {
        applyBindings();
        WindowInsetsCompat result = WindowInsetsCompat.toCompat(null, this.platformInsets);
        result.impl.setOverriddenInsets(this.bindings);
        result.impl.setStableInsets(this.stableInsets);
        return result;
    }

    /** The stable insets. */
    @Override
    public void onEvent(EdgeInsets insets) {
        this.stableInsets = insets;
    }

    /** The system window insets (slots 0 and 1 merged). */
    @Override
    public void onPrimary(EdgeInsets insets) {
        WindowInsets platform = this.platformInsets;
        if (platform != null) {
            this.platformInsets = platform.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}
