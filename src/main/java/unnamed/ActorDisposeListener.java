package unnamed;

/**
 * A listener that hands an event on to its owner; kind picks the owner and what it does:
 * 3, the tablet screen lays itself out again;
 * 8, the theme changed, so the cursor shape takes its colours again;
 * 14, the HUD swipe tutorial (InstanceHolderController's guide) reported its end on the GL thread,
 *     so the guide finishes on the main thread if it is still running;
 * 19, the spring animation's delay ended: a step is due (lock), then the animation moves on;
 * 22, the rotation timer ticked, so the rotation is applied.
 */
public final class ActorDisposeListener implements EventHandler5 {
    public final Object owner;
    public final int kind;

    public ActorDisposeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            case 3:
                ((AppTabletScreenController) this.owner).onValidate();
                return;
            case 8:
                ((CursorShape) this.owner).updateColors();
                return;
            case 14: {
                final InstanceHolderController guide = (InstanceHolderController) this.owner;
                EngineLocator.main().post(new NoArgAction() {
                    @Override
                    public Object invoke() {
                        if (guide.started) {
                            guide.finishGuide();
                        }
                        return UnitValue.INSTANCE;
                    }
                });
                return;
            }
            case 19:
                // A delay cancelled for a new target is restarted by updateAnimation itself. One that
                // ran out is a step: lock tells the owner to add one more (a man or a car), whose
                // updateCount moves the index on.
                if (((Script) event).cancelled) {
                    return;
                }
                ((SpringAnimController) this.owner).lock.dispatch(null);
                ((SpringAnimController) this.owner).updateAnimation();
                return;
            default:
                ((RotationAnimator) this.owner).applyRotation();
        }
    }
}
