/*
 * Animation listener that shows a target when an animation starts and sets its final visibility
 * when it ends. Kind 0 treats the target as a LandscapeTransformPanel; any other kind treats it as
 * a LiveButtonController. Cancel and repeat events do nothing.
 */
package unnamed;

public final class VisibilityAnimationListener2 implements AnimationListener {
    public final int kind;
    /**
     * Its runtime type must match kind, or the casts in the start and end handlers throw
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onAnimationCancel(ListenerRegistry animator) {
        switch (kind) {
            default:
        }
    }

    private final void handleEnd(ListenerRegistry animator) {
    }

    private final void handleCancel(ListenerRegistry animator) {
    }

    private final void handleRepeat(ListenerRegistry animator) {
    }

    private final void handleStart(ListenerRegistry animator) {
    }

    @Override
    public final void onAnimationEnd(ListenerRegistry animator) {
        switch (kind) {
            default:
                final LiveButtonController liveButtonController;
                liveButtonController = (LiveButtonController)target;
                // The button's visibility changes only when DeviceQuirks.visibilityEnabled is set,
                // but the container is invalidated either way.
                if (DeviceQuirks.visibilityEnabled) {
                    liveButtonController.button.setVisible(liveButtonController.visible);
                }
                liveButtonController.container.invalidate();
                break;

            case 0:
                final LandscapeTransformPanel landscapeTransformPanel;
                landscapeTransformPanel = (LandscapeTransformPanel)target;
                // The panel ends visible only if it is still active when the animation finishes.
                landscapeTransformPanel.container.setVisible(landscapeTransformPanel.isActive);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(ListenerRegistry animator) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationStart(ListenerRegistry animator) {
        final int mode;

        mode = kind;
        // The target is made visible when the animation begins, so it can be seen during a
        // fade-out; the end handler then applies the final state.
        if (mode != 0) {
            LiveButtonController liveButtonController;
            liveButtonController = (LiveButtonController)target;
            if (DeviceQuirks.visibilityEnabled) {
                liveButtonController.button.setVisible(true);
            }
            liveButtonController.container.invalidate();
        } else {
            ((LandscapeTransformPanel)target).container.setVisible(true);
        }
    }

    public VisibilityAnimationListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
