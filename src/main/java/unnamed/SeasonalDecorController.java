/*
 * Decides whether the seasonal snowman and garlands are shown, using the current time, the
 * location's hemisphere, the season and the context's validity. A change event is dispatched on
 * the matching signal only when a flag flips. The check runs once at construction, where a
 * TaskEventHandler is also registered on the context's fogVisible.
 */
package unnamed;

public final class SeasonalDecorController {
    public final ObservableValue2 daylightState;
    public final Signal garlandEvents;
    public boolean garlandsVisible;
    public final LandscapeContext context;
    public final Signal snowmanEvents;
    public boolean snowmanVisible;
    /**
     * Static, so it is shared by all instances and turns both flags on regardless of date or
     * season.
     */
    public static boolean forceVisible;
    public final TaskEventHandler observer;

    public SeasonalDecorController(LandscapeContext landscapeContext) {
        this.context = landscapeContext;
        Signal signal = new Signal(false);
        this.snowmanEvents = signal;
        Signal signal2 = new Signal(false);
        this.garlandEvents = signal2;
        ObservableValue2 observableValue2 = new ObservableValue2(Boolean.FALSE);
        this.daylightState = observableValue2;
        this.observer = new TaskEventHandler(this, 8);
        landscapeContext.fogVisible.addListener(this.observer);
        updateVisibility();
    }

    public final void updateVisibility() {
        LiveMomentModel liveMoment = this.context.liveModel;
        // Without a location nothing is recomputed, so both flags keep their previous values.
        if (liveMoment.locationSource.getLocation() == null) {
            return;
        }
        boolean contextValid = this.context.valid;
        long gameTime = this.context.timeSource.now();
        long southDate = ReleaseDates.JANUARY_EVENT_START;
        long northDate = ReleaseDates.DECEMBER_EVENT_START;
        LocationInfo location = liveMoment.locationSource.getLocation();
        if (location == null) {
            Checks.fail("Required value was null.");
            return;
        }
        // In the southern hemisphere, the garland end date moves from JANUARY_EVENT_START to
        // JANUARY_EVENT_END.
        if (location.isSouthern())
            southDate = ReleaseDates.JANUARY_EVENT_END;
        boolean startOk = Clock2.compareDates(gameTime, northDate, false) >= 0;
        boolean northEndOk = Clock2.compareDates(gameTime, ReleaseDates.DECEMBER_EVENT_END, false) <= 0;
        boolean southEndOk = Clock2.compareDates(gameTime, southDate, false) <= 0;
        boolean seasonStartOk = Clock2.compareDates(gameTime, ReleaseDates.EARLY_SEASON_START, false) <= 0;
        boolean isWinter = Checks.equalsNullSafe(liveMoment.season.getSeasonId(), "winter");
        // Holds whether the time lies between DECEMBER_EVENT_START and DECEMBER_EVENT_END.
        this.daylightState.setValue((startOk && northEndOk));
        // The snowman needs a valid context, the winter season, and a time on or after the
        // December start or on or before EARLY_SEASON_START.
        boolean snowmanVisible = (!contextValid || !isWinter || (!startOk && !seasonStartOk)) ? false : true;

        if (forceVisible)
            snowmanVisible = true;
        if (this.snowmanVisible != snowmanVisible) {
            this.snowmanVisible = snowmanVisible;
            EventWrapper eventWrapper = new EventWrapper("snowmanVisibleChange");
            this.snowmanEvents.dispatch(eventWrapper);
        }
        // Garlands need a valid context and a time on or after the December start or on or before
        // the hemisphere's end date, with no season check.
        boolean garlandsVisible = ((!contextValid || (!startOk && !southEndOk)) ? false : true);
        if (forceVisible)
            garlandsVisible = true;
        if (this.garlandsVisible != garlandsVisible) {
            this.garlandsVisible = garlandsVisible;
            EventWrapper eventWrapper2 = new EventWrapper("garlandsVisibleChange");
            this.garlandEvents.dispatch(eventWrapper2);
        }
    }
}
