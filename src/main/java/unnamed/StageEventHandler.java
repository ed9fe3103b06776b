/*
 * Event handler for a highlightable item: kind 0 updates its color, and any other kind applies a
 * pulse highlight when the item is on a stage and logs an error otherwise.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class StageEventHandler implements EventHandler5 {
    public final int kind;
    public final HighlightableItem owner;

    public StageEventHandler(HighlightableItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        switch (this.kind) {
            case 0:
                owner.updateColor();
                return;
        }

        if (owner.getStage() == null) {
            MpLoggerKt.severe("stage is null");
        } else {
            owner.applyPulseHighlight();
        }
    }
}
