/*
 * Deferred window action whose kind chooses the effect. Kind 0 passes value to the weather
 * controller as its update index. Any other kind sets value as the renderer's config mode and
 * refreshes the presenter. Every call returns the unit value.
 */
package unnamed;

public final class ModeInvoker implements NoArgAction {
    public final AndroidWindow window;
    public final int kind;
    public final int value;

    public ModeInvoker(AndroidWindow androidWindow, int i, int i2) {
        this.kind = i2;
        this.window = androidWindow;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int i2 = this.value;
        AndroidWindow baseWindow = this.window;
        switch (i) {
            case 0:
                // Skipped once the window is disposed. The post runs only when the index actually
                // changes, so repeating a value queues no work.
                if (!baseWindow.disposed) {
                    MomentWeatherController controller = baseWindow.getGlView().model.liveModel.weatherController;
                    if (controller.updateIndex != i2) {
                        controller.updateIndex = i2;
                        controller.owner.thread.post(new InspectorTaskLambda(controller, 1));
                    }
                }
                return unit;
            default:
                // The mode is written only when a GL view exists, but the presenter is refreshed
                // either way.
                if (baseWindow.glView != null) {
                    baseWindow.getGlView().getRenderer().config.mode = i2;
                }
                baseWindow.presenter.refresh();
                return unit;
        }
    }
}
