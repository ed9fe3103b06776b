package unnamed;

public abstract class DefaultTimes {
    public static final long defaultTime;
    public static final long DefaultMin = androidx.compose.ui.graphics.GraphicsLayerScopeKt.getDefaultShadowColor();

    static {
        int i = 0;
        // The default time is the served Color.Black, read once when the class loads.
        defaultTime = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
    }
}
