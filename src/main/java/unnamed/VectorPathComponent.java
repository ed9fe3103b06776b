package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of a vector image (Compose's PathComponent), filled from a PathSpec: the path data and
 * the platform path built from it (isPathDirty when the data changes), the fill and the stroke with
 * their alphas, the stroke's width, cap, join and miter (isStrokeDirty) and the trimmed part of
 * the path (isTrimPathDirty).
 */
public final class VectorPathComponent extends VectorComponent {
    public List pathData = new ArrayList();
    public boolean isPathDirty = true;
    public final PathWrapper path = new PathWrapper(new android.graphics.Path());
    public Object fill;
    public float fillAlpha = 1.0F;
    public Object stroke;
    public float strokeAlpha = 1.0F;
    public float strokeLineWidth;
    public int strokeLineCap;
    public int strokeLineJoin;
    public float strokeLineMiter = 4.0F;
    public boolean isStrokeDirty = true;
    public float trimPathStart;
    public float trimPathEnd = 1.0F;
    public float trimPathOffset;
    public boolean isTrimPathDirty = true;
}
