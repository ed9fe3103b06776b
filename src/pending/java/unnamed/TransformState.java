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
}
