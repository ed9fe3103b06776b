package unnamed;

import java.util.ArrayList;

public final class ForecastTimeViewController {
    public long lastUpdateTime;
    public int mode;
    public CellLayout layout;
    public TimeDisplayModel displayModel;
    public SystemSettingsSnapshot settings;
    public int width;
    public int height;
    public boolean invalidated;
    public ForecastWidgetState widgetState;
    public boolean useAltStyle;
    public int columnCount;
    public long nextUpdateTime;
    public ArrayList items;
    public boolean attached;
    public TimeRenderTarget renderTarget;
    // The time row's state for one build of the forecast widget, as ForecastWidgetController
    // computes it: the layout it was given, the local time shown, the cell count and first hour,
    // the cells that mark now and the selected time (-1 for none), and how the cells are drawn.
    public ForecastLayoutConfig layoutConfig;
    public long currentTime;
    public int cellCount;
    public long startHour;
    public int nowIndex = -1;
    public int selectedIndex = -1;
    public boolean showCellExtras;
    public boolean useOpaqueBackground;
    public boolean hasConfigButton;
    public int iconBaseResId;
    public PendingIntentFactory2 extraProvider;
    public IntTriple bounds;
    public final ListenerSet listeners = new ListenerSet();
    public final TaggedDispatcher dispatcher = new TaggedDispatcher(22, false);
    public final TimeState host;
    public final WeatherModel parent;
    public final SunPositionCalculator sunPositionCalculator;
    /** The widget that frames this time row (ForecastWidgetController2 sets itself); its config button cell takes it. */
    public ForecastWidgetController2 frame;
    /** Splits the day into the time row's cells (ForecastWidgetController fills it in for each build). */
    public final CellLayoutCalculator calculator = new CellLayoutCalculator();

    public ForecastTimeViewController(TimeState host, WeatherModel parent) {
        this.host = host;
        this.parent = parent;
        this.sunPositionCalculator = new SunPositionCalculator();
        // The dispatcher callback captures this controller, so it is wired only after the final
        // fields are set.
        this.dispatcher.payload = new DispatchingLambda2(this, 7);
    }

    /**
     * The resolver output is overwritten at once by the settings snapshot, so only the snapshot
     * values or the highlight values reach the widget.
     */
    public final void applyAppearance(final boolean highlighted, final WidgetBase widgetBase) {
        BackgroundResolver.resolve(this.settings, this.useAltStyle);
        BackgroundInfo result = BackgroundResolver.result;
        widgetBase.alpha = result.alpha;
        widgetBase.opacity = result.color;
        SystemSettingsSnapshot settings = this.settings;
        widgetBase.alpha = settings.backgroundAlpha;
        widgetBase.opacity = settings.backgroundColor;
        // Highlight wins over everything above: alpha 0.8 and a fixed fill factor.
        if (highlighted) {
            widgetBase.alpha = 0.8f;
            widgetBase.opacity = 1146545;
        }
    }
}
