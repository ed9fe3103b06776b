package unnamed;

/**
 * Builds one of a LocationSummaryProvider's lazy time models from its alert: kind 0 the alert's
 * onset (the "current" model), kind 1 its end (the "today" model), each a moment at that GMT time
 * in the location's time zone. An unset time (0) gives no model.
 */
public final class SummaryLazyFactory implements NoArgAction {
    public final LocationSummaryProvider owner;
    public final int kind;

    public SummaryLazyFactory(LocationSummaryProvider owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        WeatherAlert alert = owner.locationHolder;
        long gmt = kind == 0 ? alert.onset : alert.ends;
        if (Clock2.isNullTime(gmt)) {
            return null;
        }
        return new LocationModel(gmt, owner.location.getTimeZone());
    }
}
