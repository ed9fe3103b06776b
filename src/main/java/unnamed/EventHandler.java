/*
 * Event listener that invalidates its LayoutContainer owner; kind 0 skips the invalidation while
 * the owner is paused, and any other kind invalidates every time.
 */
package unnamed;

public final class EventHandler implements EventHandler5 {
    public final int kind;
    public final LayoutContainer owner;

    public EventHandler(LayoutContainer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object o) {
        switch (this.kind) {
            case 0:
                if (!this.owner.isPaused) {
                    this.owner.invalidate();
                }
                return;
            default:
                this.owner.invalidate();
        }
    }
}
