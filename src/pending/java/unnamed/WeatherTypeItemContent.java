package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * One cell of the weather type grid: the type at the index, active when it is the selected one;
 * a click selects it.
 */
public final class WeatherTypeItemContent implements Function4 {
    public final List weatherTypes;
    public final WeatherTypeDialog dialog;
    public final ParcelableMutableIntState selector;
    public final ParcelableMutableIntState keepSelector;

    public WeatherTypeItemContent(List weatherTypes, WeatherTypeDialog dialog, ParcelableMutableIntState selector, ParcelableMutableIntState keepSelector) {
        this.weatherTypes = weatherTypes;
        this.dialog = dialog;
        this.selector = selector;
        this.keepSelector = keepSelector;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        LazyGridItemScope itemScope = (LazyGridItemScope) scope;
        int i = (Integer) index;
        TextCursor item = (TextCursor) this.weatherTypes.get(i);
        ParcelableMutableIntState selector = this.selector;
        this.dialog.WeatherTypeItem(item, selector.getIntValue() == i, () -> {
            selector.setIntValue(i);
            return UnitValue.INSTANCE;
        }, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
