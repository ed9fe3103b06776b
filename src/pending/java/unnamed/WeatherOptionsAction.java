package unnamed;

import java.util.List;

import yo.lib.mp.model.options.UserWeatherOptions;

/**
 * One class serves two lambdas chosen by classId: 0 builds the weather type list, and any other
 * value handles a selection.
 */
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
                ScopeBlock scopeBlock = (ScopeBlock) p0;
                scopeBlock.getClass();
                List weatherTypes = this.model.weatherTypes;
                int size = weatherTypes.size();
                ListItemFunction itemFunction = new ListItemFunction(weatherTypes, 22);
                WeatherTypeItemContent itemContent = new WeatherTypeItemContent(weatherTypes, this.model, this.selector, this.weatherSelector);
                ComposableLambdaImpl2 composableBlock = new ComposableLambdaImpl2(1229287273, itemContent, true);
                IntervalList intervals = scopeBlock.intervals;
                ItemsInterval itemsInterval = new ItemsInterval(ScopeBlock.DEFAULT_KEY, 23, itemFunction, composableBlock);
                intervals.getClass();
                // A negative size fails the check, and an empty list adds no interval.
                if (size < 0) {
                    Checks.fail("size should be >=0");
                }
                // Appends one interval covering all weather types
                if (size != 0) {
                    // New interval starts at the current total size, so intervals stay contiguous,
                    // e.g. total 5 plus 3 items spans 5 to 7.
                    Interval interval = new Interval(intervals.size, size, itemsInterval);
                    intervals.size += size;
                    ((IntervalVector) intervals.vector).add(interval);
                }
                return UnitValue.INSTANCE;
            default:
                int index = (Integer) p0;
                this.selector.setIntValue(index);
                // index must be within keepDurationsMs, or this throws
                // ArrayIndexOutOfBoundsException.
                UserWeatherOptions.INSTANCE.setKeepWeatherMs(this.model.keepDurationsMs[index]);
                ParcelableMutableIntState parcelableMutableIntState3 = this.weatherSelector;
                // -1 means no weather type is selected yet, so nothing is saved.
                if (parcelableMutableIntState3.getIntValue() != -1) {
                    this.model.saveWeatherSelection(parcelableMutableIntState3.getIntValue(), index);
                }
                return UnitValue.INSTANCE;
        }
    }
}
