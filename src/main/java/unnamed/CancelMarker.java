package unnamed;

/**
 * The interaction that cancels a press (Compose's PressInteraction.Cancel): source is the press it
 * ends. PageState emits it when a press is dropped (disposed, or cancelled before its release);
 * FlowCollectorAdapter removes the source press from the pressed list.
 */
public final class CancelMarker implements Marker2 {
    public final Page2 source;

    public CancelMarker(Page2 source) {
        this.source = source;
    }
}
