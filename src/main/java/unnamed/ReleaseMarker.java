package unnamed;

/**
 * The interaction that releases a press (Compose's PressInteraction.Release): source is the press
 * it ends. FlowCollectorAdapter removes the source press from the pressed list.
 */
public final class ReleaseMarker implements Marker2 {
    public final Page2 source;

    public ReleaseMarker(Page2 source) {
        this.source = source;
    }
}
