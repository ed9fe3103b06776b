package unnamed;

/**
 * Where a new vessel appears: already somewhere on the landscape, or off screen, entering at once,
 * after a delay, or onto the landscape.
 */
public enum SpawnMode {
    LANDSCAPE,
    OFFSCREEN_INSTANT,
    OFFSCREEN_DELAYED,
    OFFSCREEN_LANDSCAPE
}
