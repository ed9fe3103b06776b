package unnamed;

/**
 * A round shape drawn in the display object's colour: a circle of the given radius around the
 * shape's origin. As a rounded square of half-size extent, innerExtent is the straight part of an
 * edge and clippedExtent that part less margin (-1000 with no margin).
 */
public final class NodeShape extends DisplayObject {
    public float size;
    public float extent;
    public float radius;
    public float margin = Float.NaN;
    public float innerExtent;
    public float clippedExtent = -1000.0F;

    public NodeShape() {
        this.isRenderable = true;
    }

    /**
     * A circle of this diameter.
     */
    public final void setSize(float size) {
        this.size = size;
        this.extent = size / 2.0F;
        this.radius = Float.NaN;
        setRadius(size / 2.0F);
    }

    public final void setRadius(float radius) {
        if (this.radius == radius) {
            return;
        }
        this.radius = radius;
        boolean naN = Float.isNaN(radius);
        this.innerExtent = !naN ? this.extent - radius : this.extent;
        this.clippedExtent = !Float.isNaN(this.margin) ? this.extent - radius - this.margin : -1000.0F;
    }
}
