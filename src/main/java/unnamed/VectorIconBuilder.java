/*
 * Holds the settings of a vector icon being built: sizes, viewport, tint, blend mode and
 * mirroring. It also holds a node list whose first entry is the root ShapeStyle.
 */
package unnamed;

import java.util.ArrayList;

public final class VectorIconBuilder {
    public boolean isConsumed;
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList nodes;
    public final ShapeStyle root;

    // mask bit 0x01 selects an empty name, 0x20 the default tint color, 0x40 the default blend mode
    public VectorIconBuilder(float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        // Example: mask 0x61 gives an empty name, LongFormatter.unspecified as tint and blend mode
        // 5 whatever the arguments; mask 0 keeps the passed values and the name Filled.Close.
        long color = (mask & 0x20) != 0 ? LongFormatter.unspecified : tintColor;
        String iconName = (mask & 1) != 0 ? "" : "Filled.Close";
        int blendMode = (mask & 0x40) != 0 ? 5 : tintBlendMode;
        name = iconName;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = color;
        this.tintBlendMode = blendMode;
        this.autoMirror = autoMirror;
        this.nodes = new ArrayList<>();
        root = new ShapeStyle(null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 1023);
        this.nodes.add(root);
    }
}
