/*
 * Routes events to an InspectorFolder according to a kind fixed at construction. Kind 0 turns
 * touch phases into hover, press and click signals. Kind 1 refreshes the skin state. Any other
 * kind invalidates the owner unless it is in layout.
 */
package unnamed;

public final class InputEventHandler implements EventHandler5 {
    public final InspectorFolder owner;
    public final int kind;

    public InputEventHandler(InspectorFolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        int kind = this.kind;
        InspectorFolder owner = this.owner;

        switch (kind) {
            case 0:
                TouchEvent e = (TouchEvent) event;
                // A phase above 1 ends the gesture: hover is dropped, and the event is marked
                // handled only if the owner was hovered.
                if (e.getPhase() > 1) {
                    if (owner.hovered) {
                        owner.setHovered(false);
                        e.handled = true;
                    }
                    return;
                }

                if (e.isDown()) {
                    if (!e.consumed) {
                        owner.setHovered(true);
                    }
                    return;
                }

                if (e.isMove()) {
                    boolean value = owner.hovered && owner.isHit();
                    owner.getSkin().setPressed(value);
                    return;
                }

                if (e.isUp()) {
                    // The click signal fires only when the release lands on the hovered owner, the
                    // event was not consumed, and its action is not 3. Hover is cleared either
                    // way.
                    if (owner.hovered && owner.isHit() && !e.consumed && e.action != 3) {
                        owner.hoverSignal.dispatch((Object) null);
                    }
                    owner.setHovered(false);
                }
                break;
            case 1:
                owner.updateSkinState();
                break;
            default:
                if (!owner.layouting) {
                    owner.invalidate();
                }
                break;
        }
    }
}
