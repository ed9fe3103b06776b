/*
 * Builds a short text for the location named by a WeatherAlert's locationId: either a local hour
 * and minute or a formatted day. Two LazyValue fields, built from SummaryLazyFactory with tags 0
 * and 1, supply the LocationModel objects that buildSummary compares.
 */
package unnamed;

public final class LocationSummaryProvider extends ViewModelBase {
    public final WeatherAlert locationHolder;
    public final LocationInfo location;
    public final LazyValue currentWeatherLazy;
    public final LazyValue todayWeatherLazy;

    public LocationSummaryProvider(WeatherAlert locationHolder) {
        super();
        // A null holder is rejected with NullPointerException before anything is stored.
        locationHolder.getClass();
        this.locationHolder = locationHolder;
        LocationInfo location1 = LocationInfoCache.create(locationHolder.locationId);
        this.location = location1;
        SummaryLazyFactory currentFactory = new SummaryLazyFactory(this, 0);
        this.currentWeatherLazy = new LazyValue(currentFactory);
        SummaryLazyFactory todayFactory = new SummaryLazyFactory(this, 1);
        this.todayWeatherLazy = new LazyValue(todayFactory);
    }

    @Override
    public final void onDispose() {
    }

    /**
     * No today model gives "?"; a model for today gives its local time; one for neither today nor
     * tomorrow gives its day; one for tomorrow gives the time only if the current model is also
     * tomorrow, otherwise the day.
     */
    public final String buildSummary() {
        LocationModel todayModel = (LocationModel) todayWeatherLazy.getValue();
        if (todayModel == null) {
            return "?";
        }

        boolean hasCoords = todayModel.isToday();
        String timeStr;
        if (hasCoords) {
            timeStr = Clock2.formatHourMinute(todayModel.getLocalTime());
            // A null from formatting becomes "?" so the summary is never null.
            if (timeStr == null) {
                timeStr = "?";
            }
            return timeStr;
        }

        boolean isCurrent = todayModel.isTomorrow();
        if (!isCurrent) {
            String placeholder = todayModel.formatDay();
            return placeholder;
        }

        LocationModel currentModel = (LocationModel) currentWeatherLazy.getValue();
        if (currentModel == null) {
            String placeholder = todayModel.formatDay();
            return placeholder;
        }

        boolean currentIsCurrent = currentModel.isTomorrow();
        if (currentIsCurrent) {
            timeStr = Clock2.formatHourMinute(todayModel.getLocalTime());
            if (timeStr == null) {
                timeStr = "?";
            }
            return timeStr;
        }

        String result = todayModel.formatDay();
        return result;
    }
}
