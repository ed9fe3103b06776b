package unnamed;

import yo.lib.mp.model.options.DebugOptions;

/**
 * The time bar controller's signal listeners (see LanternController's HUD role), by kind: 0 the
 * HUD settings changed, 1 the location's moment changed, 2 the options changed, 3 the bar's own
 * moment changed (the user picked a time on it).
 */
public final class HudChangeHandler implements EventHandler5, EventCallback {
    public final LanternController controller;
    public final int kind;

    public HudChangeHandler(LanternController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onEvent() {
        onEvent(null);
    }

    @Override
    public final void onEvent(Object event) {
        LanternController controller = this.controller;
        TimeBarView view = controller.requireView();
        switch (this.kind) {
            case 0:
                controller.updateSpan();
                return;
            case 1:
                view.invalidate();
                return;
            case 2:
                float minHours = DebugOptions.INSTANCE.getMinHoursToFillScreen();
                view.minimalHoursProp.setValue(TimeBarView.delegatedProperties[3], minHours);
                return;
            default:
                // The location's moment follows the time picked on the bar; assign skips an
                // equal moment, so the binding does not echo it back.
                ((HudScreenBase) controller.host).locationSource.liveModel.moment.assign(view.timeState);
        }
    }
}
