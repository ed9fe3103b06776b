/*
 * Routes an event to one of five actions on an InspectorHudController, picked by classId: hide the
 * panel, update layers, post a deferred action to the context's thread controller, turn visibility
 * off, or, for any other id, advance a time-based progress animation. The animation step reads and
 * rewrites the controller's startTime and startProgress, so each call only measures the time since
 * the previous call.
 */
package unnamed;

public final class AnimationEventHandler implements EventHandler5 {
    public final int classId;
    public final InspectorHudController controller;

    public AnimationEventHandler(InspectorHudController inspectorHudController, int i) {
        this.classId = i;
        this.controller = inspectorHudController;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.classId;
        boolean z = false;
        InspectorHudController inspectorHudController = this.controller;
        switch (i) {
            case 0:
                inspectorHudController.panel.setVisible(false);
                break;
            case 1:
                inspectorHudController.updateLayers();
                break;
            case 2:
                inspectorHudController.context.getThreadController().post(new RunnableAction(new DeferredAction(inspectorHudController, 8)::run, 0));
                break;
            case 3:
                inspectorHudController.updateVisibility(false);
                break;
            default:
                // Progress moves by elapsed milliseconds times stepSize, and the sign of stepSize
                // sets the direction; for example startProgress 0.2, stepSize 0.001 and 300 ms
                // elapsed gives 0.5.
                long now = System.currentTimeMillis();
                long elapsed = now - inspectorHudController.startTime;
                inspectorHudController.startTime = now;
                float f = inspectorHudController.startProgress;
                float f2 = inspectorHudController.stepSize;
                float f3 = f + (elapsed * f2);
                inspectorHudController.startProgress = f3;
                // A positive step is clamped at 1, and a zero or negative step is clamped at 0.
                // Reaching either bound marks the animation as finished.
                if (f2 > 0.0f) {
                    if (f3 > 1.0f) {
                        inspectorHudController.startProgress = 1.0f;
                        f3 = 1.0f;
                        z = true;
                    }
                } else if (f3 < 0.0f) {
                    inspectorHudController.startProgress = 0.0f;
                    f3 = 0.0f;
                    z = true;
                }
                // The clamped progress goes through the frame listener's interpolate before it is
                // applied, so easing happens there.
                inspectorHudController.applyProgress(inspectorHudController.frameListener.interpolate(f3));
                if (z) {
                    inspectorHudController.stopAnimation();
                    inspectorHudController.showInspector();
                    // Only a finished transition posts a task on the main engine, carrying whether
                    // the HUD ended open (progress above 0.5). isTransitioning is cleared first,
                    // so the task is posted once per transition.
                    if (inspectorHudController.isTransitioning) {
                        inspectorHudController.isTransitioning = false;
                        boolean isOpen = inspectorHudController.progress > 0.5f;
                        EngineLocator.main().post(new BooleanActionTask(isOpen, 1));
                    }
                }
                break;
        }
    }
}
