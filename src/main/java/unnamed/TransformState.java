package unnamed;

public final class TransformState {
    public float rotationZ;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;
    /**
     * Defaults are no rotation, unit scale, camera distance 8 and origin at the center.
     */
    public float cameraDistance = 8.0f;
    public long transformOrigin = TransformOrigin.CENTER;
    /**
     * A 2-D bone or display transform (the armature's): position and skew angles in radians,
     * beside the scale above.
     */
    public float x;
    public float y;
    public float skewX;
    public float skewY;

    public final void copyFrom(TransformState other) {
        this.x = other.x;
        this.y = other.y;
        this.skewX = other.skewX;
        this.skewY = other.skewY;
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
    }

    /**
     * Moves the position by the pivot, which the data gives with the transform; an unknown (NaN)
     * pivot coordinate leaves that side as it is.
     */
    public final void applyPivot(Vector2 pivot) {
        if (pivot == null) {
            return;
        }
        float[] values = pivot.components;
        if (!Float.isNaN(values[0])) {
            this.x -= values[0];
        }
        if (!Float.isNaN(values[1])) {
            this.y -= values[1];
        }
    }
}
