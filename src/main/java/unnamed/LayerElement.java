package unnamed;

/**
 * A graphics-layer element's values (Compose's GraphicsLayerElement) as its layer block
 * (TaskLambda, case 28) copies them into the layer scope: scale, alpha, shadow elevation, camera
 * distance, transform origin (packed), shape, clip, the two shadow colours (packed) and the
 * compositing strategy.
 */
public final class LayerElement {
    public final float scaleX;
    public final float scaleY;
    public final float alpha;
    public final float shadowElevation;
    public final float cameraDistance;
    public final long transformOrigin;
    public final EventSource shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;
    public final int strategy;

    public LayerElement(float scaleX, float scaleY, float alpha, float shadowElevation, float cameraDistance, long transformOrigin, EventSource shape, boolean clip, long ambientColor, long spotColor, int strategy) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.alpha = alpha;
        this.shadowElevation = shadowElevation;
        this.cameraDistance = cameraDistance;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
        this.strategy = strategy;
    }
}
