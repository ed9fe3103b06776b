package unnamed;

/**
 * Ends an earlier interaction marker: the marker it ends is its source.
 */
public final class MarkerWrapper2 implements Marker2 {
    public final Marker2 source;

    public MarkerWrapper2(Marker2 source) {
        this.source = source;
    }
}
