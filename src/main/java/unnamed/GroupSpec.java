package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of an image vector's description (Compose's VectorGroup): its name, its transform
 * (rotation about the pivot, scale, translation), the path it clips its children to, and the
 * child nodes (VectorNodeSpec) in drawing order.
 */
public final class GroupSpec extends VectorNodeSpec {
    public String name = "";
    public float rotation;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public List clipPathData = new ArrayList();
    public final ArrayList children = new ArrayList();
}
