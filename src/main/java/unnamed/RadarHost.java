package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * The holder a RadarOverlayView node attaches to: it points back at the attached overlay, holds
 * the source that makes the overlay watch its layout rect, and the deferred that the first rect
 * change completes (CallbackDispatcher4 kind 8 completes and clears it).
 */
public final class RadarHost {
    public RadarOverlayView overlay;
    public Object pendingSource;
    public CompletableDeferred<Object> pendingDeferred;
}
