package unnamed;

/**
 * What a content capture event reports about a semantics node's view (Compose's
 * ContentCaptureEventType).
 */
public enum ContentCaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
