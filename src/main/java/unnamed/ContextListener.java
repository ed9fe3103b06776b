package unnamed;

/**
 * The seasonal landscape screen's listener on its context (SeasonalLandscapeScreen.contextListener):
 * it keeps the season, the season's name and the air temperature last seen, and when a context
 * change brings another season it tells the screen (update: the screen's season change).
 */
public final class ContextListener {
    public final ActionCategories host;
    public Object season;
    public String seasonName;
    public float temperature;

    public ContextListener(ActionCategories host) {
        this.host = host;
    }

    /** A change of the context: the values are read again; another season updates the screen. */
    public final void onContextChange(Event event) {
        LandscapeContext context = this.host.getContext();
        String name = context.model.season.getSeasonId();
        this.temperature = context.weather.weather.temperature.value;
        if (!Checks.equalsNullSafe(name, this.seasonName)) {
            this.seasonName = name;
            update();
        }
    }

    /** Tells the screen of the season it now has. */
    public final void update() {
        this.host.onSeasonChange();
    }
}
