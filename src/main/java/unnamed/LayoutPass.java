package unnamed;

/**
 * The order is lookahead measure, lookahead place, measure, place.
 */
public enum LayoutPass {
    // Lookahead measurement pass
    LookaheadMeasurement,

    // Lookahead placement pass
    LookaheadPlacement,

    // Regular measurement pass
    Measurement,

    // Regular placement pass
    Placement
}
