package unnamed;

/**
 * The host's model (AuthorLandscapeState.model): the app's location manager, the widgets'
 * settings data and the host's listener of location info changes. It is made of the host load
 * task's session (an EditorSession built in its host shape), whose untyped fields hold them.
 */
public final class HostModel {
    public final AppLocationManager locationManager;
    // The other names that callers give the location manager.
    public final AppLocationManager source;
    public final AppLocationManager locationRepository;
    public final AppLocationManager value;
    // The holder of the locations under the name LandscapeTrialTask reads (its value is the manager).
    public final HostModel locations = this;
    public final Object widgetInfos;
    public final Object widgetTheme;
    public final Object listener;
    // Set once the host's first load has finished its one-time startup work.
    public boolean initialized;
    /** The host's background model, updated when the moment that it follows changes. */
    public final ModelBackground background = new ModelBackground();

    public final ModelBackground getBackground() {
        return this.background;
    }

    public HostModel(EditorSession session) {
        this.locationManager = (AppLocationManager) session.counts;
        this.source = this.locationManager;
        this.locationRepository = this.locationManager;
        this.value = this.locationManager;
        this.widgetInfos = session.flags;
        this.widgetTheme = this.widgetInfos;
        // The location info cache's signal takes it as a SignalListener (the host's start step,
        // Cache kind 23); it is the session's EventRouter (kind 8).
        this.listener = (SignalListener) ((EventRouter) session.holder)::onEvent;
    }
}
