/*
 * Applies a zoom value to a render view controller, in a step chosen by kind. Kind 0 sets the
 * scene viewport's zoom, redoes the layout and requests a render, but only while the controller is
 * not destroyed, its view exists and its surface is ready. Any other kind stores the value as
 * pendingZoom and posts a kind-0 task to the render thread when the controller is active.
 */
package unnamed;

public final class RenderFrameTask implements NoArgAction {
    public final int kind;
    public final RenderViewController controller;
    public final float value;

    public RenderFrameTask(RenderViewController controller, float value, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        float value = this.value;
        RenderViewController controller = this.controller;
        switch (kind) {
            case 0:
                // A destroyed controller is skipped; the warning is logged only when debug flags
                // are on.
                if (controller.isDestroyed) {
                    if (!DebugFlags.debugEnabled) {
                        return unit;
                    }
                    LogHelper.warn("isDestroyed=true");
                } else {
                    if (controller.isViewCreated) {
                        // Before the surface is ready the zoom is not applied here; pendingZoom
                        // still holds the value from the posting step.
                        if (!controller.isSurfaceReady) {
                            return unit;
                        }
                        Viewport viewport = controller.getRenderer().getScene().getViewport();
                        viewport.zoom = value;
                        viewport.apply();
                        // The layout is invalidated and then validated, so the new viewport takes
                        // effect before requestRender draws.
                        controller.getRenderer().getScene().invalidateLayout();
                        controller.getRenderer().getScene().validate();
                        controller.getSurfaceView().requestRender();
                        return unit;
                    }
                    if (!DebugFlags.debugEnabled) {
                        return unit;
                    }
                    LogHelper.warn("view is not created");
                }
                return null;
            default:
                // Stored even when no task is posted.
                controller.pendingZoom = value;
                // Posts only while the controller is resumed, not paused, not destroyed and has
                // its view created.
                if (!controller.isPaused && controller.isResumed && !controller.isDestroyed && controller.isViewCreated) {
                    controller.getRenderThread().post(new RenderFrameTask(controller, value, 0));
                }
                return unit;
        }
    }
}
