package unnamed;

/**
 * Perspective projection of a landscape's 3-D world onto its 2-D stage. The eye looks along +z;
 * world and screen y grow downward and the ground is world y 0. setup takes two ground points
 * (screen y, depth) and fixes the horizon line and the ground's depth factor from them: a ground
 * point at depth z is drawn groundFactor / z below the horizon. A thing at depth z is drawn at
 * originY / z scale around (centerX + offsetX, its ground line); flipX and flipY mirror the axes.
 * The callers name the same conversions in several ways; each alias below says which it is.
 */
public class StageProjector {
    /**
     * World depth units per metre: worldZ / focalLength is a distance in metres.
     */
    public float focalLength = 1.0F;
    public float centerX;
    public float offsetX;
    public float horizonY;
    /**
     * The near depth: a thing at this depth is drawn at scale 1.
     */
    public float originY = 1.0F;
    /**
     * (screen y - horizonY) * z of the ground points, set by setup.
     */
    public float groundFactor;
    public boolean flipX;
    public boolean flipY;
    public boolean clamped;
    /**
     * The depth range of the scene, set by the scene that owns the projector.
     */
    public float near;
    public float far;
    /**
     * The view angle in degrees and the vertical screen range (top, bottom) of the projection, set
     * by the scene that owns the projector (OceanLandscape); like near and far, nothing reads them.
     */
    public float angle;
    public float top;
    public float bottom;
    /**
     * Dispatched when the projection changes, so that projected actors place themselves again.
     */
    public final Signal onChange = new Signal(false);

    public StageProjector() {
    }

    /**
     * Fits the ground to two of its points: screen row y1 shows depth z1 and row y2 depth z2.
     */
    public final void setup(float y1, float z1, float y2, float z2) {
        this.horizonY = (y1 * z1 - y2 * z2) / (z1 - z2);
        this.groundFactor = (y1 - this.horizonY) * z1;
    }

    public final void setBounds(float y1, float z1, float y2, float z2) {
        setup(y1, z1, y2, z2);
    }

    public final void setRegion(float y1, float z1, float y2, float z2) {
        setup(y1, z1, y2, z2);
    }

    /**
     * The horizon line for the screen point (x, y); a subclass may bend it.
     */
    public float getHorizonOffset(float x, float y) {
        return this.horizonY;
    }

    /**
     * Releases what a subclass listens to.
     */
    public void detach() {
    }

    /**
     * The projector's own screen scale, applied after a thing's depth scale (StopWalkCommand's
     * step offsets): the projection draws world units one to one, so it is 1.
     */
    public float getScale() {
        return 1.0F;
    }

    /**
     * Screen scale of a thing at depth z.
     */
    public final float zScale(float z) {
        return this.originY / z;
    }

    public final float worldToScreenX(float x, float z) {
        return this.centerX + this.offsetX + (this.flipX ? -x : x) * zScale(z);
    }

    public final float worldToScreenY(float y, float z) {
        return this.horizonY + (this.groundFactor + (this.flipY ? -y : y) * this.originY) / z;
    }

    public final float screenToWorldX(float screenX, float z) {
        float x = (screenX - this.centerX - this.offsetX) / zScale(z);
        return this.flipX ? -x : x;
    }

    public final float screenToWorldY(float screenY, float z) {
        float y = ((screenY - this.horizonY) * z - this.groundFactor) / this.originY;
        return this.flipY ? -y : y;
    }

    /**
     * The depth at which a point of world height y is drawn at screen y.
     */
    public final float toWorldZ(float screenY, float y) {
        return (this.groundFactor + (this.flipY ? -y : y) * this.originY) / (screenY - getHorizonOffset(0.0F, screenY));
    }

    /**
     * The depth of the ground point drawn at screen y.
     */
    public final float depthAtY(float screenY) {
        return toWorldZ(screenY, 0.0F);
    }

    /**
     * Screen position of the ground point (x, z).
     */
    public final Vector2 project(Vector2 xz) {
        float[] c = xz.components;
        return new Vector2(worldToScreenX(c[0], c[1]), worldToScreenY(0.0F, c[1]));
    }

    /**
     * The ground point (x, z) drawn at a screen position.
     */
    public final Vector2 unproject(Vector2 screen) {
        float[] c = screen.components;
        float z = depthAtY(c[1]);
        return new Vector2(screenToWorldX(c[0], z), z);
    }

    /**
     * Same as worldToScreenX.
     */
    public final float project(float x, float z) {
        return worldToScreenX(x, z);
    }

    /**
     * Same as depthAtY.
     */
    public final float project(float screenY) {
        return depthAtY(screenY);
    }

    public final float projectZ(float screenY) {
        return depthAtY(screenY);
    }

    public final float toWorldZ(float screenY) {
        return depthAtY(screenY);
    }

    public final float projectX(float x, float z) {
        return worldToScreenX(x, z);
    }

    public final float projectY(float y, float z) {
        return worldToScreenY(y, z);
    }

    public final float toWorldX(float screenX, float z) {
        return screenToWorldX(screenX, z);
    }

    public final float toWorldY(float screenY, float z) {
        return screenToWorldY(screenY, z);
    }

    public final float unprojectX(float screenX, float z) {
        return screenToWorldX(screenX, z);
    }

    public final float unprojectY(float screenY, float z) {
        return screenToWorldY(screenY, z);
    }

    /**
     * The world x that screen x shows at depth z (screenToWorldX): FlowBuilder measures the
     * stage's width in world units at a depth with it.
     */
    public final float evaluate(float screenX, float z) {
        return screenToWorldX(screenX, z);
    }

    /**
     * Distance in metres of depth z (worldZ / focalLength).
     */
    public final double worldDistance(float z) {
        return z / this.focalLength;
    }

    /**
     * A disposed view drops the projector: it stops following what it listened to.
     */
    public final void dispose() {
        detach();
    }
}
