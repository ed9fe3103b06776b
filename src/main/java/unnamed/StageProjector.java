package unnamed;

/**
 * Perspective projection of a landscape's 3-D world onto its 2-D stage. The eye looks along +z;
 * world and screen y grow downward, the ground is world y 0 and the eye is originY above it. A
 * point at depth z is drawn at focalLength / z scale around the origin (centerX + offsetX,
 * horizonY); flipX and flipY mirror the axes. The callers name the same conversions in several
 * ways; each alias below says which conversion it is.
 */
public class StageProjector {
    public float focalLength = 1.0F;
    public float centerX;
    public float offsetX;
    public float horizonY;
    public float originY;
    public boolean flipX;
    public boolean flipY;
    /**
     * The depth range of the scene, set by the scene that owns the projector.
     */
    public float near;
    public float far;

    public StageProjector() {
    }

    /**
     * Screen scale of a thing at depth z.
     */
    public final float zScale(float z) {
        return this.focalLength / z;
    }

    public final float worldToScreenX(float x, float z) {
        return this.centerX + this.offsetX + (this.flipX ? -x : x) * zScale(z);
    }

    public final float worldToScreenY(float y, float z) {
        float fromEye = y + this.originY;
        return this.horizonY + (this.flipY ? -fromEye : fromEye) * zScale(z);
    }

    public final float screenToWorldX(float screenX, float z) {
        float x = (screenX - this.centerX - this.offsetX) / zScale(z);
        return this.flipX ? -x : x;
    }

    public final float screenToWorldY(float screenY, float z) {
        float fromEye = (screenY - this.horizonY) / zScale(z);
        return (this.flipY ? -fromEye : fromEye) - this.originY;
    }

    /**
     * The depth at which a point of world height y is drawn at screen y.
     */
    public final float toWorldZ(float screenY, float y) {
        float fromEye = y + this.originY;
        return this.focalLength * (this.flipY ? -fromEye : fromEye) / (screenY - this.horizonY);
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
     * The projector holds no resources; a disposed view just drops it.
     */
    public final void dispose() {
    }
}
