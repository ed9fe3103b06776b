/*
 * A listener that asks its AlignedContainer for a new layout when an event arrives; eventKind
 * picks how the event is checked and whether the request can be skipped.
 */
package unnamed;

public final class PairedEventListener implements EventHandler5 {
    public final int eventKind;
    public final AlignedContainer owner;

    public PairedEventListener(AlignedContainer owner, int eventKind) {
        this.eventKind = eventKind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.eventKind) {
            case 0:
                ((EventWrapper) event).getClass();
                // Kind 0 needs a non-null EventWrapper and skips relayout while owner.layingOut is
                // set, so an event raised during a layout pass does not start another one.
                if (!owner.layingOut) {
                    owner.relayout();
                }
                break;
            default:
                ((Boolean) event).getClass();
                owner.relayout();
        }
    }
}
