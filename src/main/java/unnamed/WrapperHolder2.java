/*
 * Holds a PlaceholderCallback as a Marker2 and adds no behaviour.
 */
package unnamed;

public final class WrapperHolder2 implements Marker2 {
    public final PlaceholderCallback source;

    public WrapperHolder2(PlaceholderCallback source) {
        this.source = source;
    }
}
