/*
 * Handles VisibilitySlider events, choosing the action by kind. Kind 0 copies the slider value
 * into the debug weather's visibility and recomputes the derived weather. Any other kind cancels a
 * pending ActionRunner4 for the slider through its thread controller.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class WeatherEventListener implements EventHandler5 {
    public final int kind;
    public final VisibilitySlider target;

    public WeatherEventListener(VisibilitySlider target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Object e) {
        switch (kind) {
            case 0:
                float var1 = target.value;
                WeatherInfo2 w = YoModel.debugWeather;
                w.visibility.reset();
                WeatherSkyController var4 = w.visibility;
                // The sentinel value switches to the override instead of an intensity
                if (var1 == 10000.0F) {
                    var4.setUnlimited(true);
                } else {
                    var4.currentWeather.setValue(var1);
                }

                // Runs after either branch, so both the unlimited override and a plain value
                // update the color temperature.
                w.visibility.updateColorTemperature();
                w.calculated = false;
                w.computeDerived();
                return;
            default:
                target.getThreadController().cancelPost(new ActionRunner4(target, 17));
                return;
        }
    }

}
