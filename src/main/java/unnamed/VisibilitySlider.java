/*
 * Debug slider that sets weather visibility between 50 and 10000. When added to the stage, it
 * sizes itself from the stage scale and seeds its value from the live weather model. It then hooks
 * debugListener to value changes, labels itself with the translated "Visibility", and subscribes
 * to option changes. Its visibility follows the debug option. setVisible(true) resets the debug
 * weather visibility and turns off its auto update.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.DebugOptions;

public final class VisibilitySlider extends Slider {
    public final LandscapeViewScreen stageContext;
    public final WeatherEventListener optionsListener;
    public final WeatherEventListener debugListener;

    public VisibilitySlider(final LandscapeViewScreen stageContext) {
        this.stageContext = stageContext;
        setName("visibilitySlider");
        this.optionsListener = new WeatherEventListener(this, 1);
        this.debugListener = new WeatherEventListener(this, 0);
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        // Height is 10 units times the stage metrics scale.
        this.setHeight(this.requireStage().getMetrics().getScale() * 10.0f);
        this.min = 50.0f;
        this.max = 10000.0f;
        LimitValue limitValue = this.stageContext.host.model.liveModel.weather.visibility;
        // Unlimited visibility seeds 50000, which lies above max.
        this.setValue(limitValue.unlimited ? 50000.0f : limitValue.value);
        this.valueChanged.add(this.debugListener);
        this.valueFormat = new FloatFormatter();
        this.updateLabel();
        String string = LocaleManager.translate("Visibility");
        String str = string + " ";
        // Changes the label text and refreshes it only when the translated text differs.
        if (!AppUtilsKt.equalsNullSafe(this.labelText, str)) {
            this.labelText = str;
            this.updateLabel();
        }
        final OptionsManager options = YoModel.INSTANCE.getOptions();
        options.onChange.add(this.optionsListener);
        this.setVisible(DebugOptions.INSTANCE.isVisibilityVisible());
    }

    @Override
    public final void doStageRemoved() {
        final OptionsManager options = YoModel.INSTANCE.getOptions();
        options.onChange.remove(this.optionsListener);
        super.doStageRemoved();
    }

    @Override
    public final void setVisible(final boolean b) {
        super.setVisible(b);
        // Hiding only calls super; only showing resets the debug weather.
        if (!b) {
            return;
        }
        WeatherInfo2 debugWeather = YoModel.debugWeather;
        debugWeather.visibility.reset();
        debugWeather.autoUpdate = false;
        debugWeather.apply();
    }
}
