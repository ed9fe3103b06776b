/*
 * Small action bound to a TutorialTimeSwipeController and selected by kind. Kind 0 asks the GL
 * thread's delayed callback queue to cancel a kind-1 ResetLambda for the same owner. Any other
 * kind refreshes the description text and then the positions.
 */
package unnamed;

public final class ResetLambda implements NoArgAction {
    public final int kind;
    public final TutorialTimeSwipeController owner;

    @Override
    public final Object invoke() {
        final int mode;
        Object o2;
        final UnitValue unit;
        mode = kind;
        unit = UnitValue.INSTANCE;
        final TutorialTimeSwipeController owner;
        owner = this.owner;
        // Any nonzero kind takes the refresh path, not just 1.
        if (mode != 0) {
            owner.updateDescriptionText();
            owner.updatePositions();
            o2 = unit;
        } else {
            ((DelayedCallbackQueue) owner.host.window.getGlThreadController()).cancelPost(new ResetLambda(owner, 1));
            o2 = unit;
        }
        // Both paths return UnitValue.INSTANCE.
        return o2;
    }

    public ResetLambda(final TutorialTimeSwipeController owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
