package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of an image vector's description (Compose's VectorPath): its path data, fill type (1
 * even-odd, else winding), fill and stroke (brushes, null for none) with their alphas, the stroke's
 * width, cap, join and miter limit, and the trimmed part of the path (start, end and offset as
 * fractions of its length).
 */
public final class PathSpec extends VectorNodeSpec {
    public List pathData = new ArrayList();
    public int fillType;
    public Object fill;
    public float fillAlpha = 1.0F;
    public Object stroke;
    public float strokeAlpha = 1.0F;
    public float strokeLineWidth;
    public int strokeLineCap;
    public int strokeLineJoin;
    public float strokeLineMiter = 4.0F;
    public float trimPathStart;
    public float trimPathEnd = 1.0F;
    public float trimPathOffset;
}
