/*
 * One-argument callback whose branch is chosen by classId. With 0 it fills a lazy grid with one
 * composable item per entry of the dialog's weatherTypes. Any other id takes an Integer index,
 * stores it as the keep-weather choice and, when a weather type is selected, saves the pair
 * through the model. Both branches return UnitValue.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

import yo.lib.mp.model.options.UserWeatherOptions;

public final class WeatherOptionsAction implements ScopeInitializer {
    public final int classId;
    public final WeatherTypeDialog model;
    public final ParcelableMutableIntState selector;
    public final ParcelableMutableIntState weatherSelector;

    public WeatherOptionsAction(int i, ParcelableMutableIntState selector, ParcelableMutableIntState weatherSelector, WeatherTypeDialog model) {
        this.classId = i;
        this.model = model;
        this.selector = selector;
        this.weatherSelector = weatherSelector;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                LazyGridScope scope = (LazyGridScope) p0;
                List weatherTypes = this.model.weatherTypes;
                int size = weatherTypes.size();
                // Each item's content gets the type list, the model and both selector states.
                TabContentLambda itemContent = new TabContentLambda(weatherTypes, this.model, this.selector, this.weatherSelector);
                // One grid item per weather type.
                scope.items(size, null, null, index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true, itemContent));
                return UnitValue.INSTANCE;
            default:
                int index = (Integer) p0;
                this.selector.setIntValue(index);
                // The index must lie within keepDurationsMs or the access throws; for example,
                // index 2 stores keepDurationsMs[2] as the keep time.
                UserWeatherOptions.INSTANCE.setKeepWeatherMs(this.model.keepDurationsMs[index]);
                ParcelableMutableIntState parcelableMutableIntState3 = this.weatherSelector;
                // A weatherSelector value of -1 skips saving; any other value is saved with the
                // picked index.
                if (parcelableMutableIntState3.getIntValue() != -1) {
                    this.model.saveWeatherSelection(parcelableMutableIntState3.getIntValue(), index);
                }
                return UnitValue.INSTANCE;
        }
    }
}
