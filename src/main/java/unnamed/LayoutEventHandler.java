package unnamed;

/**
 * The tap on the inspector folder (InspectorFolder's hoverSignal, fired when a press is released
 * over it) for an InspectorHudController: the folder animates to the other layout, open or
 * closed; a tap during a running transition reverses it (animateTo keeps the running animation
 * and only turns its direction). The transition is marked as user-made, so that when it ends the
 * new state is written to the inspector option (AnimationEventHandler).
 */
public final class LayoutEventHandler implements EventHandler5 {
    public final InspectorHudController controller;

    public LayoutEventHandler(InspectorHudController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(Object event) {
        InspectorHudController controller = this.controller;
        // A running transition heads the way stepSize points (positive opens); otherwise the
        // folder's current layout is the one to leave.
        boolean toOpen = controller.isAnimating ? controller.stepSize < 0.0f : !controller.panel.phoneLayout;
        controller.isTransitioning = true;
        controller.animateTo(toOpen);
    }
}
