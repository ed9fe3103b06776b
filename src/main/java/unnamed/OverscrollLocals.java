package unnamed;

/**
 * The composition local of the overscroll configuration (Compose's LocalOverscrollConfiguration, a
 * dynamic local). Its default is Compose's default configuration: glow colour 0xFF666666 and no
 * draw padding.
 */
public final class OverscrollLocals {
    public static final ShapeAppearance localOverscrollConfig = new ShapeAppearance(0, () ->
            new OverscrollParams(androidx.compose.ui.graphics.ColorKt.Color(0xFF666666L), new ValueKey(0.0f, 0.0f, 0.0f, 0.0f)));

    private OverscrollLocals() {
    }
}
