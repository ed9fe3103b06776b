package unnamed;

import android.content.Context;

/**
 * An edge-effect overscroll (Compose's AndroidEdgeEffectOverscrollEffect), as the scroll container
 * node (ObservedLayoutNode) uses it: made from the context, density, glow colour (packed) and draw
 * padding of the overscroll configuration, with the modifier node that draws it (flingHelper),
 * which the container delegates to.
 */
public final class OverscrollController {
    public final Context context;
    public final UnitConverter density;
    public final long glowColor;
    public final ValueKey drawPadding;
    public final ItemKey flingHelper;

    public OverscrollController(Context context, UnitConverter density, long glowColor, ValueKey drawPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.drawPadding = drawPadding;
        this.flingHelper = new OverscrollNode(this);
    }
}
