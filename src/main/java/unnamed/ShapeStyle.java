/*
 * Immutable style record for a shape holding a name, pivot, rotation, scale, alpha, skew and a
 * list of paths, plus a children list that starts empty and can still be added to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShapeStyle {
    public final float alpha;
    public final List paths;
    public final float pivotX;
    public final float pivotY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float skew;
    public final String name;
    public final ArrayList children = new ArrayList();

    /**
     * Each set bit of mask swaps the matching argument for a default: 1 sets name to empty, 2
     * pivotX, 4 pivotY and 8 rotation to 0, 16 and 32 set scaleX and scaleY to 1, 64 sets alpha to
     * 0, 128 skew to 0 and 256 paths to EmptyList.INSTANCE. For example, mask 48 gives scales of 1
     * whatever was passed, while mask 0 keeps every argument.
     */
    public ShapeStyle(String name, float pivotX, float pivotY, float rotation, float scaleX, float scaleY, float alpha, float skew, List paths, int mask) {
        name = (mask & 1) != 0 ? "" : name;
        pivotX = (mask & 2) != 0 ? 0.0F : pivotX;
        pivotY = (mask & 4) != 0 ? 0.0F : pivotY;
        rotation = (mask & 8) != 0 ? 0.0F : rotation;
        scaleX = (mask & 16) != 0 ? 1.0F : scaleX;
        scaleY = (mask & 32) != 0 ? 1.0F : scaleY;
        alpha = (mask & 64) != 0 ? 0.0F : alpha;
        skew = (mask & 128) != 0 ? 0.0F : skew;

        if ((mask & 256) != 0) {
            paths = EmptyList.INSTANCE;
        }
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.skew = skew;
        this.paths = paths;
    }
}
