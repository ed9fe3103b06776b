package unnamed;

/**
 * Kind 0 expects a LandscapeTransformPanel as target, and any other kind expects a
 * LiveButtonController. A target of the wrong type fails the cast.
 */
public final class VisibilityAnimationListener2 implements rl {
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationCancel(sl animator) {
        switch (kind) {
            default:
        }
    }

    private final void handleEnd(sl animator) {
    }

    private final void handleCancel(sl animator) {
    }

    private final void handleRepeat(sl animator) {
    }

    private final void handleStart(sl animator) {
    }

    @Override
    public final void onAnimationEnd(sl animator) {
        switch (kind) {
            default:
                final LiveButtonController liveButtonController;
                liveButtonController = (LiveButtonController)target;
                // Button visibility is changed only when the flag allows it, but the container
                // refresh always runs.
                if (DeviceQuirks.visibilityEnabled) {
                    liveButtonController.button.setVisible(liveButtonController.visible);
                }
                liveButtonController.container.refresh();
                break;

            case 0:
                final LandscapeTransformPanel landscapeTransformPanel;
                landscapeTransformPanel = (LandscapeTransformPanel)target;
                // The panel, made visible at start, stays visible only if wasLandscape.
                landscapeTransformPanel.panel.setVisible(landscapeTransformPanel.wasLandscape);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(sl animator) {
        switch (kind) {
            default:
        }
    }

    @Override
    public final void onAnimationStart(sl animator) {
        final int mode;

        mode = kind;
        // Start always shows the target, and the end handler decides whether it stays shown.
        if (mode != 0) {
            LiveButtonController liveButtonController;
            liveButtonController = (LiveButtonController)target;
            if (DeviceQuirks.visibilityEnabled) {
                liveButtonController.button.setVisible(true);
            }
            liveButtonController.container.refresh();
        } else {
            ((LandscapeTransformPanel)target).panel.setVisible(true);
        }
    }

    public VisibilityAnimationListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
