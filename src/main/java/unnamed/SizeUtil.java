package unnamed;

/**
 * Measures a display object: the size it takes in its parent. A sized object gives its own
 * width and height; a container gives the box around its visible children, times its scale.
 */
public final class SizeUtil {

    public static void measure(DisplayObject dob, Vector2 out) {
        float[] size = out.components;
        if (dob instanceof Sizable) {
            Sizable sizable = (Sizable) dob;
            size[0] = sizable.getWidth();
            size[1] = sizable.getHeight();
            return;
        }
        size[0] = 0.0f;
        size[1] = 0.0f;
        if (!(dob instanceof GroupActor)) {
            return;
        }
        float left = Float.POSITIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        Vector2 childSize = new Vector2();
        for (DisplayObject child : ((GroupActor) dob).getChildren()) {
            if (!child.isVisible()) {
                continue;
            }
            measure(child, childSize);
            float x = child.getX();
            float y = child.getY();
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x + childSize.components[0]);
            bottom = Math.max(bottom, y + childSize.components[1]);
        }
        if (left > right) {
            return;
        }
        size[0] = (right - left) * Math.abs(dob.getScaleX());
        size[1] = (bottom - top) * Math.abs(dob.getScaleY());
    }

    /** The measured width of the object (measure's x). */
    public static float widthOf(DisplayObject dob) {
        Vector2 size = new Vector2();
        measure(dob, size);
        return size.components[0];
    }

    /** The measured height of the object (measure's y). */
    public static float heightOf(DisplayObject dob) {
        Vector2 size = new Vector2();
        measure(dob, size);
        return size.components[1];
    }
}
