package unnamed;

public abstract class DefaultTimes {
    public static final long defaultTime;
    public static final long DefaultMin = androidx.compose.ui.graphics.GraphicsLayerScopeKt.getDefaultShadowColor();

    static {
        int i = LongFormatter.hash;
        // The default time is LongFormatter.base, read once when the class loads.
        defaultTime = LongFormatter.base;
    }
}
