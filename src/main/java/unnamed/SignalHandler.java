package unnamed;

/**
 * Passes an event on as the controller's signal (MultiPanelController kind 5 keeps its signal in
 * first; kind 17 here).
 */
public final class SignalHandler implements EventHandler5 {
    public final MultiPanelController controller;
    public final int kind;

    public SignalHandler(MultiPanelController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        ((ActionDispatcher) controller.first).dispatch();
    }
}
