package unnamed;

/**
 * A quad: four corners with a color each, drawn as one rectangle-like shape. setSize makes it the
 * rectangle (0, 0)-(width, height); setVertex moves single corners. The color of the display
 * object tints all corners.
 */
public class BoundedShape extends DisplayObject implements Sizable {
    /**
     * Corners as x,y pairs: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
     */
    public final float[] vertices = new float[8];
    /**
     * ARGB of each corner; opaque white until set.
     */
    public final int[] argb = {-1, -1, -1, -1};

    public BoundedShape() {
        this.isRenderable = true;
    }

    public final void setVertex(float x, float y, int index) {
        this.vertices[index * 2] = x;
        this.vertices[index * 2 + 1] = y;
    }

    public final void setIndexedArgb(int index, int argb) {
        this.argb[index] = argb;
    }

    public final int getIndexedArgb(int index) {
        return this.argb[index];
    }

    @Override
    public void setSize(float width, float height) {
        setVertex(0.0F, 0.0F, 0);
        setVertex(width, 0.0F, 1);
        setVertex(0.0F, height, 2);
        setVertex(width, height, 3);
    }

    @Override
    public final void setWidth(float width) {
        setSize(width, getHeight());
    }

    @Override
    public final void setHeight(float height) {
        setSize(getWidth(), height);
    }

    @Override
    public float getWidth() {
        float[] v = this.vertices;
        return Math.max(Math.max(v[0], v[2]), Math.max(v[4], v[6])) - Math.min(Math.min(v[0], v[2]), Math.min(v[4], v[6]));
    }

    @Override
    public float getHeight() {
        float[] v = this.vertices;
        return Math.max(Math.max(v[1], v[3]), Math.max(v[5], v[7])) - Math.min(Math.min(v[1], v[3]), Math.min(v[5], v[7]));
    }

    @Override
    public boolean hitTest(float x, float y) {
        if (getHitRect() != null) {
            return super.hitTest(x, y);
        }
        float[] v = this.vertices;
        float left = Math.min(Math.min(v[0], v[2]), Math.min(v[4], v[6]));
        float top = Math.min(Math.min(v[1], v[3]), Math.min(v[5], v[7]));
        return x >= left && y >= top && x < left + getWidth() && y < top + getHeight();
    }
}
