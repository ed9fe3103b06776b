/*
 * A single callback class whose kind picks one of four actions on the CarouselScrollController it
 * was built with: kind 0 records an Integer action, kind 1 emits onDragEnd, kind 2 snaps and emits
 * onScroll, and any other kind passes a Boolean on to the stage's scroll lock. Every branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

public final class OverlayAction implements Callback2 {
    public final int kind;
    public final CarouselScrollController owner;

    public OverlayAction(CarouselScrollController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Integer value = (Integer) obj;
                int action = value;
                CarouselScrollController controller = this.owner;
                // Any action other than 1 counts as multi-item, so 0 or 2 give true and 1 gives
                // false.
                controller.multiItem = action != 1;
                VelocityMeter tracker = controller.velocityTracker;
                // The tracker is written only when the value changes, so repeating the same action
                // leaves its active flag untouched.
                if (!Intrinsics.areEqual(tracker.value, value)) {
                    tracker.value = value;
                    tracker.active = action != 1;
                }
                return UnitResult.INSTANCE;
            case 1:
                this.owner.onDragEnd.emit(null);
                return UnitResult.INSTANCE;
            case 2:
                CarouselScrollController snapController = this.owner;
                // Snapping is skipped while the cell width is 0, but onScroll is still emitted.
                if (snapController.getCellWidth2() != 0.0f) {
                    snapController.snapToSelection();
                }
                snapController.onScroll.emit(null);
                return UnitResult.INSTANCE;
            default:
                // The carousel's dragged flag (draggedState) locks the stage's scrolling while it is
                // dragged, as the time bar's drag does (TimeBarCallback 1).
                Boolean visible = (Boolean) obj;
                CarouselScrollController hostController = this.owner;
                hostController.host.requireStage().getInteractionManager().scrollLockState.setValue(visible);
                return UnitResult.INSTANCE;
        }
    }
}
