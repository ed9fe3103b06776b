/*
 * Builds the data for a forecast home-screen widget and handles taps on it. A row of day cells (a
 * live cell for today plus later days) goes into the state's day cells, with an extra footer cell
 * when a touch button is shown and the time row is hidden. An optional row of hourly cells,
 * prepared through the shared ForecastTimeViewController, goes into its time cells. An optional
 * inspector panel describes the current weather and wind. setSize decides from the widget size
 * which sections fit and stores width, height, timeRowVisible and additionalSectionVisible, which
 * buildWidgetState then reads; widgetStyle must be assigned before either is called because both
 * dereference it. onReceive reads a tapped cell's intent extras and either moves the shared
 * TimeState and refreshes the landscape, or selects a location or opens the app.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import yo.app.R;
import yo.host.YoWindowApplication;
import yo.widget.small.NanoWidgetProvider;

/**
 * Holds widget-level settings written by the owner and by setSize; buildWidgetState reads them and
 * fills a new ForecastWidgetState plus the shared time and small controllers.
 */
public final class ForecastWidgetController {
    /**
     * When set and the time row is hidden, the outer day cells may be rounded even while the
     * inspector or corner setting would otherwise prevent it, and they get bottom-rounded
     * drawables.
     */
    public boolean hasBottomCorners;
    /**
     * Pixel height from setSize, reduced there by padding when the time row fits; converted to dp
     * for the 142 dp cell-size threshold and copied into each day cell.
     */
    public int height;
    /**
     * Replaced with a fresh config on every buildWidgetState and also handed to the time
     * controller, so it reflects only the latest build.
     */
    public ForecastLayoutConfig layoutConfig;
    /**
     * Must be non-null before setSize or buildWidgetState, since computeSpacing and every cell
     * read its fields directly.
     */
    public SystemSettingsSnapshot widgetStyle;
    /**
     * Optional; when null, day cells get no click intent even if showExtras is on.
     */
    public PendingIntentFactory cellExtraProvider;
    public ForecastWidgetController2 footerInfo;
    /**
     * With the time row hidden, this reserves touch-button width in the day row, counts one extra
     * cell for corner rounding and appends a footer cell.
     */
    public boolean hasTouchButton;
    /**
     * Day cell whose background stays visible while the time row is shown; a value of 0 also makes
     * the time row use an opaque background.
     */
    public int currentIndex;
    /**
     * Computed by setSize; when true the inspector can be built and the day cells lose their outer
     * rounding unless hasBottomCorners applies.
     */
    public boolean additionalSectionVisible;
    public final BooleanHolder stateFlag = new BooleanHolder(false);
    public boolean showInspector = true;
    public boolean cornersEnabled = true;
    public final String logTag = DebugFlags.keepClassNames ? ForecastWidgetController.class.getSimpleName() : "ForecastViewController";
    /**
     * Starts at -1 so the first setSize call never matches the stored size and always computes the
     * layout flags.
     */
    public int width = -1;
    /**
     * Recomputed by setSize from the remaining height; decides between the time-row and
     * no-time-bar day layouts.
     */
    public boolean timeRowVisible = true;
    /**
     * Whether the forecast below a small clock shows its large layout (and with it the colour
     * scheme it shares with the clock); the owner sets it, off by default.
     */
    public boolean largeForecast;
    /**
     * Copied into the time controller and the small controller's clickable flag on each build;
     * gates all click intents.
     */
    public boolean showExtras = true;
    public final YoWindowApplication app;
    /**
     * Cleared at the start of each build's day-cell pass.
     */
    public final ArrayList cells;
    /**
     * Same holder whose time state and weather model are cached below; onReceive invalidates and
     * updates it after moving the time.
     */
    public final LandscapeInfoHolder weatherContext;
    public final TimeState timeState;
    public final WeatherModel weatherModel;
    /**
     * Only its text is used, as the sample temperature string for measuring a small day cell.
     */
    public final ActionRunnable locationProvider;
    public final ForecastTimeViewController forecastTimeController;
    public final SmallWidgetController smallWidgetController;
    public final TextRowBuilder textRowBuilder;

    /**
     * Needs RsSystemContext to be initialized; each of the three lookups fails through
     * Checks.fail, and the following throw null raises a NullPointerException if that call ever
     * returns.
     */
    public ForecastWidgetController(LandscapeInfoHolder landscapeInfo) {
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        app = (YoWindowApplication) systemContext.application;
        new Date();
        cells = new ArrayList<>();
        this.weatherContext = landscapeInfo;
        timeState = landscapeInfo.timeState;
        weatherModel = landscapeInfo.weatherModel;
        locationProvider = new ActionRunnable(app);
        // The time controller and small controller share this holder's time state and weather
        // model, so changes made in onReceive show up in the next build.
        forecastTimeController = new ForecastTimeViewController(timeState, weatherModel);
        smallWidgetController = new SmallWidgetController(landscapeInfo, weatherModel);
        RsSystemContext builderContext = RsSystemContext.instance;
        if (builderContext == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        YoWindowApplication builderApp = (YoWindowApplication) builderContext.application;
        textRowBuilder = new TextRowBuilder(builderApp);
        RsSystemContext viewContext = RsSystemContext.instance;
        if (viewContext == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        YoWindowApplication viewApp = (YoWindowApplication) viewContext.application;
        new TextView(viewApp).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        new TextView(viewApp).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    }

    /**
     * Returns vertical padding as multiples of 6 dp (2 dp inner plus 4 dp outer): twice that
     * normally, three times with the additional section; at density 2 that is 24 px or 36 px.
     */
    public final int computeSpacing(boolean withAdditionalSection) {
        YoWindowApplication app = this.app;
        int innerPadding = DisplayUnits.dpToPx(app, 2);
        // Reading the theme dereferences widgetStyle, so this method requires it to be set.
        ThemeMode theme = this.widgetStyle.theme;
        int outerPadding = DisplayUnits.dpToPx(app, 4);
        int spacing = (outerPadding + innerPadding) * 2;
        if (withAdditionalSection) {
            return (outerPadding + innerPadding) * 3;
        }
        return spacing;
    }

    /**
     * Runs the whole build in one pass and returns the new state, or null after Checks.fail when
     * RsSystemContext is missing; it writes layoutConfig, cells and many time-controller fields as
     * side effects.
     */
    public final ForecastWidgetState buildWidgetState() {
        ForecastTimeViewController timeController = this.forecastTimeController;
        TaggedDispatcher dispatcher = timeController.dispatcher;
        // One assignment feeds both controllers, so the time row's extras and the inspector's
        // clickability always follow showExtras.
        boolean extrasVisible = timeController.showCellExtras = this.showExtras;
        SmallWidgetController smallController = this.smallWidgetController;
        smallController.clickable = extrasVisible;
        ForecastWidgetState state = new ForecastWidgetState();
        ArrayList dayCells = state.dayCells = new ArrayList<>();
        ArrayList timeCells = state.timeCells = new ArrayList<>();
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext != null) {
            state.app = (YoWindowApplication) systemContext.application;
            dayCells.clear();
            timeCells.clear();
            // New config for this build; it replaces layoutConfig once cell sizes and counts are
            // known, before any cell reads it.
            ForecastLayoutConfig config = new ForecastLayoutConfig();
            TextRowBuilder rowBuilder = this.textRowBuilder;
            // Width of a small day cell: icon plus a sample temperature
            rowBuilder.reset();
            // The builder accumulates width: 8 units of space, the icon, the sample temperature
            // text and 2 more units, and their sum becomes dayCellWidth.
            rowBuilder.addSpace(8);
            Context context = this.app;
            int iconSize = context.getResources()
                    .getDimensionPixelSize(R.dimen.small_clock_widget_lower_day_cell_icon_size);
            // The spacer is added to items directly, so width is increased by hand to keep the
            // measured total in step.
            rowBuilder.items.add(new SpacerItem(iconSize, 0));
            rowBuilder.width += iconSize;
            String sampleText = locationProvider.getText();
            String temperatureSample = StringHelper.coalesce(sampleText, sampleText);
            // When the units omit the degree sign, a "+" is prefixed instead, so the sample gets
            // one extra character either way.
            String sampleTemperatureText = TemperatureFormatter.getUnits().omitsDegreeSign() ? "+".concat(temperatureSample) : temperatureSample.concat("\u00b0");
            rowBuilder.addText(context.getResources().getDimensionPixelSize(R.dimen.small_clock_widget_lower_day_cell_temperature_size), sampleTemperatureText);
            rowBuilder.addSpace(2);
            int dayCellWidth = rowBuilder.width;
            // Width of the date column of the live cell
            rowBuilder.reset();
            String datePattern = LocaleManager.getDatePattern(LocaleManager.locale);
            int dateTextSize = context.getResources().getDimensionPixelSize(R.dimen.forecast_live_cell_date_size);
            TimeState dayTimeState = this.timeState;
            rowBuilder.addText(dateTextSize, DateFormats.format(dayTimeState.getDate(), datePattern));
            int dateWidth = rowBuilder.width;
            rowBuilder.reset();
            rowBuilder.addText(context.getResources().getDimensionPixelSize(R.dimen.forecast_live_cell_date_size), LocaleManager.translate("Today"));
            int todayWidth = rowBuilder.width;
            int datePadding = DisplayUnits.dpToPx(context, 6);
            // The column fits the longer of today's formatted date and the translated "Today",
            // plus 6 dp; for example 50 px and 40 px with 12 px padding give 62 px.
            int dateColumnWidth = Math.max(dateWidth, todayWidth) + datePadding;
            int heightDp = DisplayUnits.pxToDp(context, this.height);
            // Starts with the smaller layouts and widths; the large branch below overrides them.
            int liveDayCellLayout = R.layout.forecast_widget_live_day_cell_smaller;
            int dayCellLayout = R.layout.forecast_widget_day_cell_smaller;
            int timeCellLayout = R.layout.forecast_widget_time_cell_smaller;
            int timeCellWidth = context.getResources()
                    .getDimensionPixelSize(R.dimen.forecast_widget_narrow_view_time_cell_width);
            boolean rowVisible = this.timeRowVisible;
            boolean largeCells;
            // Smaller cells are used only when the widget is under 142 dp tall and the time row is
            // shown; for example 130 dp with the row gives small cells, and 130 dp without the row
            // gives large cells.
            if (heightDp < 142 && rowVisible) {
                largeCells = false;
            } else {
                largeCells = true;
            }
            if (largeCells) {
                liveDayCellLayout = R.layout.forecast_widget_live_day_cell;
                dayCellLayout = R.layout.forecast_widget_day_cell;
                timeCellLayout = R.layout.forecast_widget_time_cell;
                // Large cells take their width from a dimension; on API 31 and later it is
                // measured again below.
                dayCellWidth = context.getResources().getDimensionPixelSize(R.dimen.forecast_cell_width);
                if (Build.VERSION.SDK_INT >= 31) {
                    int dayIconSize = context.getResources()
                            .getDimensionPixelSize(R.dimen.forecast_day_cell_icon_size);
                    int iconColumnWidth = context.getResources().getDimensionPixelSize(R.dimen.cell_lower_text_padding) + dayIconSize;
                    rowBuilder.reset();
                    String livePattern = LocaleManager.getDatePattern(LocaleManager.locale);
                    rowBuilder.addText(context.getResources().getDimensionPixelSize(R.dimen.forecast_live_cell_date_size), DateFormats.format(dayTimeState.getDate(), livePattern));
                    int liveDateWidth = rowBuilder.width;
                    rowBuilder.reset();
                    rowBuilder.addText(context.getResources().getDimensionPixelSize(R.dimen.forecast_live_cell_date_size), "+00");
                    int signWidth = rowBuilder.width;
                    int signPadding = DisplayUnits.dpToPx(context, 6);
                    // Width is the larger of icon plus padding and the wider of the date or "+00"
                    // text plus 6 dp; for example icon column 40, date 50, "+00" 30 and padding 12
                    // give max(40, 62) = 62.
                    dayCellWidth = Math.max(iconColumnWidth, Math.max(liveDateWidth, signWidth) + signPadding);
                }
                timeCellWidth = context.getResources().getDimensionPixelSize(R.dimen.forecast_time_cell_width);
            }
            // Without a time row both day layouts switch to the no-time-bar variants whatever the
            // cell size; the time cell layout stays as chosen.
            if (!rowVisible) {
                liveDayCellLayout = R.layout.forecast_widget_live_day_cell_no_time_bar;
                dayCellLayout = R.layout.forecast_widget_day_cell_no_time_bar;
            }
            int availableWidth = this.width;
            WeatherModel model = this.weatherModel;
            // Caps how many non-live day cells can be shown: one less than the forecast's day
            // count, or 5 when the forecast reports no days.
            int dayCount = model.weather.forecast.getDayCount();
            if (dayCount > 0) {
                dayCount--;
            } else {
                dayCount = 5;
            }
            int buttonWidth;
            if (this.hasTouchButton && !rowVisible) {
                buttonWidth = context.getResources().getDimensionPixelSize(R.dimen.widget_config_button_touch_width);
            } else {
                buttonWidth = 0;
            }
            // Fits as many day cells as the width left after the date column and touch button
            // allows, capped by dayCount, plus one for the live cell; for example (600 - 62 - 0) /
            // 62 = 8, capped at 6, gives 7 cells. A width smaller than the fixed columns, as with
            // the initial -1, yields zero or fewer cells, and then the loop below builds none.
            int dayCellCount = Math.min((availableWidth - dateColumnWidth - buttonWidth) / dayCellWidth, dayCount) + 1;
            // Time cells fit the width less the config button when the row shows one, clamped to
            // between 3 and 9; for example 600 / 60 = 10 becomes 9.
            config.maxTimeCells = Math.max(Math.min((availableWidth
                    - (rowVisible && timeController.hasConfigButton ? context.getResources().getDimensionPixelSize(R.dimen.widget_config_button_touch_width) : 0))
                    / timeCellWidth, 9), 3);
            config.isEnabled = true;
            SystemSettingsSnapshot style = this.widgetStyle;
            ThemeMode theme = style.theme;
            int accentColor;
            // Light theme uses one fixed accent and custom theme derives one from the text colour;
            // every other theme uses the second fixed value.
            if (theme == ThemeMode.THEME_LIGHT) {
                accentColor = -5302016;
            } else if (theme == ThemeMode.THEME_CUSTOM) {
                // The custom accent keeps the text colour but forces hue 0 and raises saturation
                // and value to at least 0.7; for example s 0.3 and v 0.9 become s 0.7 and v 0.9.
                float[] hsv = new float[3];
                Color.colorToHSV(style.textColor, hsv);
                hsv[0] = 0.0F;
                hsv[1] = Math.max(hsv[1], 0.7F);
                hsv[2] = Math.max(hsv[2], 0.7F);
                accentColor = Color.HSVToColor(hsv);
            } else {
                accentColor = -145983;
            }
            config.accentColor = accentColor;
            int layoutId = R.layout.forecast_widget_layout;
            config.liveDayCellLayout = liveDayCellLayout;
            config.dayCellLayout = dayCellLayout;
            config.timeCellLayout = timeCellLayout;
            // The date column width is stored only for large cells with a time row; otherwise the
            // live cell gets whatever the config was constructed with.
            if (largeCells && rowVisible) {
                config.dateColumnWidth = dateColumnWidth;
            }
            config.dayCellCount = dayCellCount;
            this.layoutConfig = config;
            state.layoutId = layoutId;
            // Records row visibility in the state, and only when the row is visible points the
            // time controller at this state, so its time cells land in this state's list.
            if (state.timeRowVisible = this.timeRowVisible) {
                timeController.widgetState = state;
            }
            smallController.style = this.widgetStyle;
            long date = dayTimeState.getDate();
            cells.clear();
            int count = this.layoutConfig.dayCellCount;
            int index = 0;
            ThemeMode deviceTheme;
            // Day cells
            while (true) {
                // Assigned before the exit test so it is set after the loop even when no day cells
                // are built; the footer, config button, time cells and inspector all compare
                // against it.
                deviceTheme = ThemeMode.THEME_DEVICE;
                if (index >= count) {
                    break;
                }
                // Index 0 is the live cell; it is a WeatherWidgetRemoteViews so it can hold the
                // date column width, the date flag and the location name.
                boolean isLive = index == 0;
                DayCellRemoteViews cell;
                if (isLive) {
                    WeatherWidgetRemoteViews liveCell = new WeatherWidgetRemoteViews();
                    cell = liveCell;
                    liveCell.maxNameWidth = this.layoutConfig.dateColumnWidth;
                } else {
                    cell = new DayCellRemoteViews();
                }
                SystemSettingsSnapshot cellStyle = this.widgetStyle;
                cell.dirty = cellStyle.theme == deviceTheme;
                boolean cellRowVisible = this.timeRowVisible;
                // Without a time row every day cell shows its background; with it, only the cell
                // at currentIndex does.
                cell.backgroundVisible = !cellRowVisible || index == this.currentIndex;
                boolean touchButton = this.hasTouchButton;
                ForecastLayoutConfig layout;
                int totalCells;
                // With the touch button and no time row, the footer occupies the last slot, so the
                // count is one higher and no day cell matches the right-rounded last index.
                if (touchButton && !cellRowVisible) {
                    layout = this.layoutConfig;
                    totalCells = layout.dayCellCount + 1;
                } else {
                    layout = this.layoutConfig;
                    totalCells = layout.dayCellCount;
                }
                int selectedIndex = this.currentIndex;
                // Gets the layout resource id chosen above, the live layout for index 0 and the
                // plain day layout otherwise.
                cell.widgetWidth = isLive ? layout.liveDayCellLayout : layout.dayCellLayout;
                cell.compactLevel = this.height;
                cell.dayIndex = cellRowVisible ? -1 : 75;
                cell.textStyle = cellStyle.bold;
                cell.layerIndex = cellStyle.textColor;
                cell.iconName = cellStyle.iconTheme;
                cell.selectedColor = layout.accentColor;
                boolean rounded = cellStyle.roundedCorners;
                if (rounded && !additionalSectionVisible) {
                    boolean corners = this.cornersEnabled;
                }
                if (isLive) {
                    WeatherWidgetRemoteViews liveCell = (WeatherWidgetRemoteViews) cell;
                    // The live cell always shows the date; its detailed mode follows the time
                    // row's visibility.
                    liveCell.showDate = true;
                    liveCell.detailed = cellRowVisible;
                }
                cell.alpha = cellStyle.backgroundAlpha;
                cell.opacity = cellStyle.backgroundColor;
                // Only the outer cells get rounded corners
                int background = R.drawable.widget_rect_background;
                // Rounding applies when the style asks for it and either no inspector is shown
                // with corners enabled, or bottom corners are wanted and the row is hidden. The
                // first cell takes a left variant and the last cell a right variant: top-rounded
                // with a time row, otherwise bottom-rounded or fully rounded depending on
                // hasBottomCorners.
                if (rounded && (!additionalSectionVisible && this.cornersEnabled || this.hasBottomCorners && !cellRowVisible)) {
                    if (index == 0) {
                        background = cellRowVisible ? R.drawable.widget_rect_background_left_top_rounded
                                : this.hasBottomCorners ? R.drawable.widget_rect_background_left_bottom_rounded
                                : R.drawable.widget_rect_background_left_rounded;
                    } else {
                        int lastIndex = totalCells - 1;
                        if (index == lastIndex && !touchButton) {
                            background = cellRowVisible ? R.drawable.widget_rect_background_right_top_rounded
                                    : this.hasBottomCorners ? R.drawable.widget_rect_background_right_bottom_rounded
                                    : R.drawable.widget_rect_background_right_rounded;
                        } else if (index == lastIndex && touchButton) {
                            background = cellRowVisible ? R.drawable.widget_rect_background_right_top_rounded
                                    : R.drawable.widget_rect_background_right_rounded;
                        }
                    }
                }
                // The chosen background drawable id is stored in widgetHeight.
                cell.widgetHeight = background;
                boolean selected = !cellRowVisible || index == selectedIndex;
                // 15:00 of the cell's day
                long dayTime = index * 86400000L + (Clock2.getStartOfDay(date) + 54000000L);
                long extraTime;
                // The live cell in time-row mode shows the current date and the location's full
                // name and passes 0 as its click time; every other cell shows its own day and
                // passes dayTime.
                if (isLive && this.timeRowVisible) {
                    WeatherWidgetRemoteViews liveCell = (WeatherWidgetRemoteViews) cell;
                    cell.dayNameText = DateFormats.format(date, LocaleManager.getDatePattern(LocaleManager.locale));
                    liveCell.locationName = model.getLocationInfo().getFullName();
                    extraTime = 0L;
                } else {
                    cell.dayNameText = DateFormats.format(dayTime, LocaleManager.getDatePattern(LocaleManager.locale));
                    extraTime = dayTime;
                }
                cell.useSelectedColor = model.getLocationInfo().isWinterSeason(dayTime);
                float zoneOffset = model.getLocationInfo().getTimeZone();
                WeatherLocationLoader weatherData = model.sunMoonHandler;
                // Leaving this block early skips the temperature and icon for a day whose forecast
                // has no interval at the sample time, so those cell fields keep their defaults.
                weather: {
                    WeatherInfo2 info;
                    ErrorableFloatValue temperature;
                    if (isLive) {
                        info = weatherData.current.weather;
                        temperature = info.temperature;
                    } else {
                        WeatherForecast forecast = weatherData.forecast;
                        // The sample time is 15:00 local time expressed in UTC: with a zone offset
                        // of 3 it is 12 hours after the start of the day.
                        long noonTime = Clock2.getStartOfDay(dayTime) + (long) (3.6E06F * (15.0F - zoneOffset));
                        ForecastEntry interval = forecast.getIntervalAt(noonTime);
                        if (interval == null) {
                            break weather;
                        }
                        info = interval.weather;
                        // Copies the interval's temperature, then blends it toward the next
                        // interval by the fraction of the interval already passed; 15:00 in a
                        // 12:00 to 18:00 interval gives progress 0.5.
                        temperature = new ErrorableFloatValue(1);
                        temperature.setValue(info.temperature.value);
                        ForecastEntry next = interval.next;
                        if (next != null) {
                            long start = interval.startTime;
                            float progress = (float) (noonTime - start) / (interval.endTime - start);
                            temperature.interpolateFrom(next.weather.temperature, progress);
                        }
                    }
                    // Only weather with data fills the cell; while info.ready is set the text
                    // stays "?" and the icon is hidden.
                    if (info.hasData) {
                        boolean expired = info.ready;
                        float value = temperature.value;
                        String text = "?";
                        if (!expired && temperature.error == null) {
                            // A NaN temperature is reported as an exception to the crash reporter
                            // and shown as "?".
                            if (Float.isNaN(value)) {
                                IllegalStateException error = new IllegalStateException("temperature value is NaN");
                                CrashlyticsReporter tracker = Registry.sharedInstance;
                                CrashlyticsReporter.logException(error);
                            } else {
                                String formatted = TemperatureFormatter.formatValue("temperature", value, false, null);
                                text = !TemperatureFormatter.getUnits().omitsDegreeSign() ? formatted.concat("\u00b0") : formatted;
                            }
                        }
                        if (!info.hasData || info.ready) {
                            cell.iconVisible = false;
                        }
                        cell.temperatureText = text;
                        cell.weatherIconIndex = WeatherIconPicker.iconIndexForState(info, false);
                    }
                }
                // Day cells get a click intent only when extras are on and a provider exists; the
                // provider receives the cell index, the click time chosen above and whether the
                // cell is selected.
                if (this.showExtras) {
                    PendingIntentFactory provider = this.cellExtraProvider;
                    if (provider != null) {
                        model.getLocationInfo();
                        cell.clickIntent = provider.createIntent(index, extraTime, selected);
                    }
                }
                state.dayCells.add(cell);
                index++;
            }
            // The footer for the touch button is appended after all day cells, so it follows the
            // last one in the row; it is top-right rounded when corners are rounded.
            if (this.hasTouchButton && !this.timeRowVisible) {
                ForecastCellRemoteViews footer = new ForecastCellRemoteViews();
                SystemSettingsSnapshot footerStyle = this.widgetStyle;
                footer.dirty = footerStyle.theme == deviceTheme;
                if (footerStyle.roundedCorners) {
                    footer.widgetHeight = R.drawable.widget_rect_background_right_top_rounded;
                } else {
                    footer.widgetHeight = R.drawable.widget_rect_background;
                }
                footer.textStyle = footerStyle.bold;
                footer.alpha = footerStyle.backgroundAlpha;
                footer.opacity = footerStyle.backgroundColor;
                footer.widgetState = this.footerInfo;
                state.dayCells.add(footer);
            }
            // Time row
            if (this.timeRowVisible) {
                // The controller gets this build's extras flag and config before it computes its
                // own layout.
                timeController.showCellExtras = this.showExtras;
                timeController.layoutConfig = this.layoutConfig;
                // A background alpha of 0.02 or less counts as transparent; the time row still
                // uses an opaque background when the first day cell is current.
                boolean transparent = (timeController.settings = this.widgetStyle).backgroundAlpha <= 0.02F;
                boolean first = this.currentIndex == 0;
                timeController.useOpaqueBackground = !transparent || first;
                // Base resource id to which weather icon indices are added; the inspector adds the
                // same constant.
                timeController.iconBaseResId = 2131231623;
                TimeState controllerTime = timeController.host;
                timeController.currentTime = controllerTime.getLocalTime();
                // Count and start hour are cleared before the calculator fills them again.
                timeController.cellCount = 0;
                timeController.startHour = 0L;
                WeatherModel controllerModel = timeController.parent;
                LocationInfo location = controllerModel.getLocationInfo();
                WeatherLocationLoader modelWeather = controllerModel.sunMoonHandler;
                long locationNow = Clock2.getTimeAtOffset(location.getTimeZone());
                CellLayoutCalculator calculator = timeController.calculator;
                calculator.isToday = controllerTime.isToday();
                calculator.maxCells = timeController.layoutConfig.maxTimeCells;
                // Rounds the location's current hour and clamps 24 to 23, so 23.6 h gives hour 23.
                int hour = Math.round(Clock2.getTimeOfDayHours(locationNow));
                calculator.hour = hour == 24 ? 23 : hour;
                // The calculator returns the cell count, the step in hours and the first hour; the
                // assertions below check that the count does not exceed the maximum and that the
                // step, later used as a divisor, is not zero.
                timeController.layout = calculator.compute();
                if (Debug.enabled) {
                    DebugLog.logf("ForecastTimeViewController", "updateParams: maxCellCount=%d, cellCount=%d", calculator.maxCells, timeController.layout.cellCount);
                }
                MemoryUtils.assertTrue("Cell count can't be grater than max", timeController.layout.cellCount <= timeController.layoutConfig.maxTimeCells);
                CellLayout cellLayout = timeController.layout;
                timeController.cellCount = cellLayout.cellCount;
                int step = cellLayout.stepHours;
                timeController.startHour = cellLayout.startHour;
                MemoryUtils.assertFalse("Not initilized", step == 0);
                int timeCount = timeController.cellCount;
                timeController.items = new ArrayList<>(timeCount);
                // Each cell's hour comes from the shared cell-hour helper and is added to the
                // start of the local day, then converted to UTC with the zone offset; the last
                // cell is forced to 23.99 h so it always stands just before midnight.
                for (int i = 0; i < timeController.cellCount; i++) {
                    ArrayList times = timeController.items;
                    float cellOffset = controllerModel.getLocationInfo().getTimeZone();
                    long dayStart = Clock2.getStartOfDay(timeController.currentTime);
                    CellLayout currentLayout = timeController.layout;
                    boolean today = controllerTime.isToday();
                    LocationInfo cellLocation = controllerModel.getLocationInfo();
                    float cellHour = VisibilityEventHandler.cellHour(i, currentLayout, today, cellLocation);
                    if (i == timeController.cellCount - 1) {
                        cellHour = 23.99F;
                    }
                    long cellTime = Clock2.localToUtc(Clock2.addHoursToDate(dayStart, cellHour), cellOffset);
                    times.add(new Timestamp(cellTime));
                }
                // nowIndex is -1 when the shown day is not today. Today it is 0 before noon, and
                // after noon the hours past 12 divided by the step, truncated; for example 15.5 h
                // with a step of 3 gives 1.
                timeController.nowIndex = -1;
                if (controllerTime.isToday()) {
                    long realNow = Clock2.getTimeAtOffset(controllerTime.timeZone);
                    int nowHour = Clock2.getHour(realNow);
                    timeController.nowIndex = 0;
                    if (nowHour >= 12) {
                        timeController.nowIndex = (int) ((Clock2.getTimeOfDayHours(realNow) - 12.0F) / step);
                    }
                }
                timeController.selectedIndex = -1;
                // A selected cell is picked only for a fixed time that is neither live nor a named
                // day part. From 23:59 on the last cell is selected; on another day the position
                // is proportional, so 12:00 with 9 cells gives 0.5 × 8 = 4.
                if (controllerTime.dayPart == null && !controllerTime.live) {
                    float currentHour = Clock2.getTimeOfDayHours(timeController.currentTime);
                    int selectedCell;
                    if (currentHour >= 23.983334F) {
                        selectedCell = timeController.cellCount - 1;
                    } else if (!controllerTime.isToday()) {
                        selectedCell = (int) (currentHour / 24.0F * (timeController.cellCount - 1));
                    } else {
                        long startHour = timeController.startHour;
                        float startHourValue = startHour;
                        // Today, a time before a start hour of 12 or earlier selects cell 0.
                        // Otherwise the fraction of the remaining day picks among cells after now,
                        // for example start 6, time 15, nowIndex 1 and 9 items give progress 0.5,
                        // first index 2 and cell 2 + 3 = 5.
                        if (currentHour < startHourValue && startHour <= 12L) {
                            selectedCell = 0;
                        } else {
                            float progress = (currentHour - startHourValue) / (24.0F - startHourValue);
                            int firstIndex;
                            if (currentHour > 12.0F) {
                                firstIndex = timeController.nowIndex + 1;
                            } else {
                                firstIndex = 1;
                            }
                            selectedCell = firstIndex + (int) ((timeController.items.size() - 1 - firstIndex) * progress);
                        }
                    }
                    timeController.selectedIndex = selectedCell;
                }
                // The config button cell is added before the loop, so it is the first time cell;
                // the time cells then skip their own bottom-left rounding.
                if (timeController.hasConfigButton) {
                    ForecastCellRemoteViews button = new ForecastCellRemoteViews();
                    SystemSettingsSnapshot buttonStyle = timeController.settings;
                    button.dirty = buttonStyle.theme == deviceTheme;
                    if (buttonStyle.roundedCorners) {
                        button.widgetHeight = R.drawable.widget_rect_background_left_bottom_rounded;
                    } else {
                        button.widgetHeight = R.drawable.widget_rect_background;
                    }
                    button.textStyle = buttonStyle.bold;
                    // resolve writes its answer to the static BackgroundResolver.result, so that
                    // result must be read right after the call, before another resolve.
                    BackgroundResolver.resolve(buttonStyle, true);
                    BackgroundInfo resolved = BackgroundResolver.result;
                    button.alpha = resolved.alpha;
                    button.opacity = resolved.color;
                    timeController.applyAppearance(false, button);
                    button.widgetState = timeController.frame;
                    timeController.widgetState.timeCells.add(button);
                }
                int timeCellCount = timeController.cellCount;
                for (int i = 0; i < timeCellCount; i++) {
                    ForecastTimeCell timeCell = new ForecastTimeCell();
                    timeCell.dynamicColor = false;
                    timeCell.tintTime = false;
                    timeCell.isSelected = false;
                    timeCell.dynamicColor = timeController.settings.theme == deviceTheme;
                    timeCell.cellEnabled = timeController.layoutConfig.isEnabled;
                    boolean highlighted;
                    // Only the selected cell after the now cell is highlighted.
                    if (i > timeController.nowIndex && timeController.selectedIndex == i) {
                        highlighted = true;
                    } else {
                        highlighted = false;
                    }
                    timeController.applyAppearance(highlighted, timeCell);
                    timeCell.isSelected = highlighted;
                    int timeBackground = R.drawable.widget_rect_background;
                    SystemSettingsSnapshot timeStyle = timeController.settings;
                    boolean roundedTime = timeStyle.roundedCorners;
                    // Bottom-left rounding goes to the first time cell only when no config button
                    // holds that corner, and bottom-right rounding goes to the last cell.
                    if (roundedTime && i == 0 && !timeController.hasConfigButton) {
                        timeBackground = R.drawable.widget_rect_background_left_bottom_rounded;
                    } else if (roundedTime && i == timeController.cellCount - 1) {
                        timeBackground = R.drawable.widget_rect_background_right_bottom_rounded;
                    }
                    timeCell.cellImageRes = timeBackground;
                    timeCell.widgetWidth = timeController.layoutConfig.timeCellLayout;
                    boolean deviceThemed = timeStyle.theme == deviceTheme;
                    // With the device theme only the now cell's time is tinted; otherwise explicit
                    // text and subtitle colours are set.
                    if (deviceThemed) {
                        timeCell.tintTime = timeController.nowIndex == i;
                    }
                    if (!deviceThemed) {
                        int color = timeStyle.textColor;
                        timeCell.timeColor = color;
                        BackgroundResolver.resolve(timeController.settings, timeController.useOpaqueBackground);
                        float alpha = BackgroundResolver.result.alpha;
                        // Same color with an alpha that depends on the background opacity
                        timeCell.subtitleColor = color & 0xffffff | (alpha <= 0.4F ? Math.round(Math.min(1.0F - alpha, 0.9F) * 255.0F) : 128) << 24;
                    }
                    timeCell.iconName = timeController.settings.iconTheme;
                    int nowIndex = timeController.nowIndex;
                    content: {
                        // Cells before the now cell get no text, temperature, icon or click
                        // intent, only their style and background.
                        if (i >= nowIndex) {
                            String timeText = "";
                            if (i >= nowIndex || i <= 0) {
                                // The now cell shows a filled circle marker instead of a time.
                                if (i == nowIndex) {
                                    timeText = "\u25cf";
                                } else if (i != 0 || i >= nowIndex) {
                                    long localTime = Clock2.applyTimeOffset(((Timestamp) timeController.items.get(i)).millis, controllerModel.getLocationInfo().getTimeZone());
                                    HourMinuteFormat formatter = FormatterProvider.getTimeFormat();
                                    long hourOfDay = Clock2.getHour(localTime);
                                    // For the last cell at hour 23, 24-hour format shows "24:00";
                                    // otherwise the time is cut to the whole hour and one hour is
                                    // added, so the 12-hour form shows the following midnight.
                                    if (i == timeController.cellCount - 1 && hourOfDay == 23L) {
                                        if (formatter.is24HourFormat()) {
                                            timeText = "24:00";
                                        } else {
                                            if (localTime != 0L) {
                                                localTime = Clock2.truncateToHour(localTime) * 3600000L;
                                            }
                                            localTime += 3600000L;
                                            timeText = formatter.formatHourMinute(localTime);
                                        }
                                    } else {
                                        timeText = formatter.formatHourMinute(localTime);
                                    }
                                }
                            }
                            timeCell.timeText = timeText;
                            // Move the cell to the start of upcoming precipitation
                            if (i > timeController.nowIndex && i != timeController.cellCount - 1) {
                                Timestamp timestamp = (Timestamp) timeController.items.get(i);
                                long cellTime = timestamp.millis;
                                ForecastEntry interval = dispatcher.pickWeatherForInterval(i, timeController.items);
                                if (interval != null) {
                                    WeatherInfo2 intervalWeather = interval.weather;
                                    if (intervalWeather.sky.precipitation.isRain() || intervalWeather.sky.precipitation.isSnow()) {
                                        long start = interval.startTime;
                                        if (start > cellTime) {
                                            timestamp.millis = start;
                                            float startHour = Clock2.getTimeOfDayHours(Clock2.applyTimeOffset(start, controllerModel.getLocationInfo().getTimeZone()));
                                            HourMinuteFormat formatter = FormatterProvider.getTimeFormat();
                                            // The start hour is placed on the current local date
                                            // for formatting; in 24-hour form exactly 24.0 reads
                                            // "24:00", and in 12-hour form a midnight start reads
                                            // as the hour, a space and the am/pm marker.
                                            long displayTime = Clock2.addHoursToDate(Clock2.getCurrentLocalTime(), startHour);
                                            String startText = HourMinuteFormat.formatTime(formatter, displayTime, true);
                                            if (formatter.is24HourFormat()) {
                                                if (startHour == 24.0F) {
                                                    startText = "24:00";
                                                }
                                            } else {
                                                int displayHour = Clock2.getHour(displayTime);
                                                if (Clock2.getHour(displayTime) == 0) {
                                                    String hourText = formatter.formatHour(displayTime);
                                                    startText = displayHour < 12 ? ModifierUtils.startWith(hourText, " ").append(formatter.amPmMarker(displayTime)).toString()
                                                            : hourText.concat(":00");
                                                }
                                            }
                                            timeCell.timeText = startText;
                                        }
                                    }
                                }
                            }
                            boolean today = controllerTime.isToday();
                            float temperature = Float.NaN;
                            // Today's now cell uses the current weather unless it has the ready
                            // flag; later cells read the forecast at their possibly moved
                            // timestamp. A NaN leaves the subtitle null.
                            if (today && i == timeController.nowIndex) {
                                WeatherInfo2 current = modelWeather.current.weather;
                                float value = current.temperature.value;
                                if (!current.ready) {
                                    temperature = value;
                                }
                            } else if (!controllerTime.isToday() || i >= timeController.nowIndex) {
                                temperature = modelWeather.forecast.getTemperatureAt(((Timestamp) timeController.items.get(i)).millis);
                            }
                            String temperatureText;
                            if (Float.isNaN(temperature)) {
                                temperatureText = null;
                            } else {
                                temperatureText = TemperatureFormatter.formatValue("temperature", temperature, false, null);
                                if (!TemperatureFormatter.getUnits().omitsDegreeSign()) {
                                    temperatureText = temperatureText.concat("\u00b0");
                                }
                            }
                            timeCell.subtitleText = temperatureText;
                            int currentNowIndex = timeController.nowIndex;
                            boolean isNowCell = i == currentNowIndex;
                            if (i >= currentNowIndex) {
                                LocationInfo cellLocation = controllerModel.getLocationInfo();
                                SunPositionCalculator sun = timeController.sunPositionCalculator;
                                sun.setTime(((Timestamp) timeController.items.get(i)).millis);
                                // Night means the sun is below the horizon at the cell's time, and
                                // it picks the night variant of the icon key.
                                boolean night = sun.computePosition(cellLocation.getEarthPosition()).sun.elevation < 0.0;
                                String iconKey;
                                if (controllerTime.isToday() && isNowCell) {
                                    iconKey = WeatherIcons.iconKey(modelWeather.current.weather);
                                } else {
                                    // If no forecast interval covers the cell, the rest of its
                                    // content, including the icon, is skipped.
                                    ForecastEntry iconInterval = dispatcher.pickWeatherForInterval(i, timeController.items);
                                    if (iconInterval == null) {
                                        break content;
                                    }
                                    iconKey = WeatherIcons.iconKey(iconInterval.weather);
                                }
                                if (iconKey != null) {
                                    int iconIndex = WeatherIcons.iconIndexOf(iconKey, night);
                                    timeCell.iconLevel = timeController.iconBaseResId + iconIndex;
                                }
                            }
                        }
                    }
                    int extraNowIndex = timeController.nowIndex;
                    // Cells from the now cell on get click intents when extras are shown: the now
                    // cell passes time 0, other cells pass their local time, and the last cell
                    // passes that time run through addHoursToDate with 23.983334 hours (23:59).
                    if (i >= extraNowIndex && timeController.showCellExtras) {
                        long cellExtraTime;
                        if (i > extraNowIndex) {
                            cellExtraTime = Clock2.applyTimeOffset(((Timestamp) timeController.items.get(i)).millis, controllerModel.getLocationInfo().getTimeZone());
                            if (i == timeController.cellCount - 1) {
                                cellExtraTime = Clock2.addHoursToDate(cellExtraTime, 23.983334F);
                            }
                        } else {
                            cellExtraTime = 0L;
                        }
                        // A cell counts as selected when it is the now cell and nothing is
                        // selected, or when it is the selected cell.
                        boolean extraSelected = i == timeController.nowIndex && timeController.selectedIndex == -1 || i == timeController.selectedIndex;
                        PendingIntentFactory2 extraProvider = timeController.extraProvider;
                        if (extraProvider != null) {
                            timeCell.clickIntent = extraProvider.createPendingIntent(i, extraSelected, controllerModel.getLocationInfo(), cellExtraTime);
                        }
                    }
                    // Goes to the state assigned to the time controller when the row became
                    // visible, which is the state being built here.
                    timeController.widgetState.timeCells.add(timeCell);
                }
            }
            // Inspector section
            if (this.showInspector && additionalSectionVisible) {
                WeatherWidgetViews inspector = new WeatherWidgetViews();
                inspector.widgetWidth = R.layout.small_inspector_layout;
                SystemSettingsSnapshot inspectorStyle = smallController.style;
                inspector.isCompact = inspectorStyle.theme == deviceTheme;
                inspector.opacity = inspectorStyle.backgroundColor;
                inspector.alpha = inspectorStyle.backgroundAlpha;
                inspector.widgetHeight = inspectorStyle.roundedCorners ? R.drawable.small_widget_top_rounded_background : R.drawable.small_widget_square_background;
                inspector.layerIndex = inspectorStyle.textColor;
                LandscapeInfoHolder landscape = smallController.landscape;
                WeatherInfo2 currentWeather = landscape.currentWeather;
                // The icon, wind line and description appear only when the current weather has
                // data and no ready flag.
                inspector.hasIcon = currentWeather.hasData && !currentWeather.ready;
                inspector.iconName = inspectorStyle.iconTheme;
                // The icon index depends on whether the landscape is at night and is offset by the
                // same base id as the time cells.
                inspector.iconCode = WeatherIconPicker.iconIndexForState(currentWeather, landscape.isNight()) + 2131231623;
                if (currentWeather.hasData && !currentWeather.ready) {
                    WindState wind = currentWeather.wind;
                    float speed = wind.speed.value;
                    String windText;
                    if (Float.isNaN(speed)) {
                        windText = null;
                    } else {
                        String speedText = TemperatureFormatter.formatValue("wind_speed", Math.abs(speed), false, null);
                        float gust = wind.gusts.value;
                        // A gust that is not NaN and differs from the speed by more than 0.01
                        // turns the text into a range such as "5-8"; then the unit postfix is
                        // appended, followed by "Variable" or a compass direction in parentheses.
                        String rangeText = !Float.isNaN(gust) && Math.abs(Math.abs(speed) - Math.abs(gust)) > 0.01
                                ? StringUtils.concat(speedText, "-", TemperatureFormatter.formatValue("wind_speed", Math.abs(gust), false, null)) : speedText;
                        String unitName = TemperatureFormatter.getUnits().getUnitName("wind_speed");
                        windText = ModifierUtils.startWith(rangeText, " ").append(UnitPostfixes.getPostfix(unitName)).toString();
                        WindComponent direction = wind.direction;
                        if (direction.special) {
                            windText = ModifierUtils.startWith(windText, " ").append(LocaleManager.translate("Variable")).toString();
                        } else {
                            float degrees = direction.value;
                            if (!Float.isNaN(degrees)) {
                                windText = ModifierUtils.startWith(windText, " (").append(WeatherUtils.getCompassDirection(degrees)).append(")").toString();
                            }
                        }
                    }
                    if (windText != null) {
                        String windLabel = LocaleManager.translate("Wind");
                        inspector.bottomText = ModifierUtils.appendAll(new StringBuilder(windLabel), " ", windText);
                    }
                }
                if (currentWeather.hasData && !currentWeather.ready) {
                    inspector.topText = WeatherUtils.getDescriptionText(currentWeather);
                }
                inspector.temperatureText = WeatherUtils.formatTemperatureValue(currentWeather, currentWeather.temperature, false, true);
                YoWindowApplication application = smallController.app;
                int widgetId = smallController.style.widgetId;
                String locationId = smallController.location.getId();
                // Target id 7 marks this intent as an inspector tap, which onReceive routes to the
                // location-selection branch.
                Intent intent = new Intent(application, NanoWidgetProvider.class);
                intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                intent.putExtra("appWidgetId", widgetId);
                intent.putExtra("locationId", locationId);
                intent.putExtra("date", (String) null);
                intent.putExtra("extra_target_id", 7);
                // Each pending intent takes a new request code from the shared counter, so pending
                // intents differing only in extras do not replace one another.
                int requestCode = ++WidgetController.sPendingIntentCounter;
                PendingIntent pendingIntent = AbstractState.createPendingIntent(application, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The pending intent is always created but attached only when showExtras made the
                // small controller clickable.
                if (smallController.clickable) {
                    inspector.clickIntent = pendingIntent;
                }
                state.inspector = inspector;
                return state;
            }
            return state;
        }
        Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
        return null;
    }

    /**
     * Expects an intent with extras, since getExtras is dereferenced right away; an intent without
     * a location id does nothing.
     */
    public final void onReceive(Intent intent) {
        BaseBundle extras = intent.getExtras();
        String locationId = extras.getString("locationId");
        if (locationId != null) {
            // Any target other than 7 is a forecast cell tap that moves the shown time.
            if (7 != extras.getInt("extra_target_id")) {
                String dateText = extras.getString("date");
                long date = Clock2.parseDate(dateText);
                String timeText = extras.getString("time");
                long localTime = Clock2.parseDateTime(timeText);
                String message = "onReceive: dateText=" + dateText + ", timeText=" + timeText;
                String tag = this.logTag;
                DebugLog.log(tag, message);
                DebugLog.log(tag, StringBuilders.of(date, "onReceive: date=", ", localTime=").append(localTime).toString());
                TimeState time = this.timeState;
                // A parsed value of 0 counts as absent. A date is applied only when it is a
                // different day from the shown time or the day part is not "day"; otherwise a time
                // is applied, and with neither the clock returns to now unless already live.
                if (date != 0L) {
                    if (Clock2.daysBetween(time.getLocalTime(), date) != 0L || !"day".equals(time.dayPart)) {
                        time.setDate(date);
                    }
                } else if (localTime != 0L) {
                    time.setLocalTime(localTime);
                } else if (!time.live) {
                    time.resetToNow();
                }
                AuthorLandscapeState landscapeState = AuthorLandscapeState.INSTANCE;
                WeatherController cache = AuthorLandscapeState.getWidgetSelectionController();
                // When a valid item id is present, it is remembered per widget id in the selection
                // cache's SparseIntArray.
                if (intent.hasExtra("extra_item_id") && intent.getIntExtra("extra_item_id", -1) != -1) {
                    int widgetId = widgetStyle.widgetId;
                    int itemId = intent.getExtras().getInt("extra_item_id");
                    ((SparseIntArray) cache.listenerSlot).put(widgetId, itemId);
                }
                // The cache records the new moment before the time is applied, and the landscape
                // is invalidated before it updates.
                cache.updateMoment(locationId, time);
                time.apply();
                LandscapeInfoHolder landscape = this.weatherContext;
                landscape.invalidate();
                landscape.update();
                return;
            }
            SmallWidgetController smallController = this.smallWidgetController;
            LandscapeInfoHolder landscape = smallController.landscape;
            String targetLocationId = intent.getExtras().getString("locationId");
            if (targetLocationId != null) {
                AuthorLandscapeState landscapeState = AuthorLandscapeState.INSTANCE;
                // When the state is ready and the cached moment or location differs from the
                // tapped one (by raw or resolved id), the tap only selects that location and
                // returns.
                if (AuthorLandscapeState.isReady) {
                    WeatherController cache = AuthorLandscapeState.getWidgetSelectionController();
                    TimeState landscapeTime = landscape.timeState;
                    LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getComponents().locationManager;
                    String cachedId = (String) cache.tag;
                    String resolvedId = locationManager.resolveId(cachedId);
                    // Select the location first unless it is already shown
                    if (!((LocationModel) cache.state).equals(landscapeTime) || !MemoryUtils.equals(cachedId, targetLocationId) && !MemoryUtils.equals(resolvedId, targetLocationId)) {
                        cache.updateMoment(targetLocationId, landscapeTime);
                        return;
                    }
                }
                Context context = smallController.app;
                String openLocationId = smallController.location.getId();
                // Otherwise the app opens on the small controller's location with no date or time;
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK replaces any existing task.
                Intent openIntent = Debug.createLaunchIntent(context);
                openIntent.setAction("open");
                openIntent.putExtra("locationId", openLocationId);
                openIntent.putExtra("date", (String) null);
                openIntent.putExtra("time", (String) null);
                openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(openIntent);
                return;
            }
        }
    }

    /**
     * Returns early when the stored size equals the new one; otherwise it recomputes width, height
     * and both visibility flags, which buildWidgetState relies on.
     */
    public final void setSize(int width, int height) {
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        int sdk = Build.VERSION.SDK_INT;
        Context context = this.app;
        // On API 31 and later a positive width loses twice the system widget inner radius.
        if (sdk >= 31 && width > 0) {
            int innerRadius = context.getResources()
                    .getDimensionPixelSize(android.R.dimen.system_app_widget_inner_radius);
            this.width -= innerRadius * 2;
        }
        // The time row fits when the height minus two spacing units is exactly 0 or at least 115
        // dp; at density 2, 300 px leaves 276 px ≥ 230 px, while 200 px leaves 176 px and hides
        // it.
        int remaining = this.height - computeSpacing(false);
        timeRowVisible = remaining == 0 || remaining >= DisplayUnits.dpToPx(context, 115);
        int remainingWithSection = this.height - computeSpacing(true);
        // The additional section needs more than 212 dp after three spacing units; at density 2,
        // 500 px leaves 464 px, which exceeds 424 px.
        additionalSectionVisible = (remainingWithSection == 0 || remainingWithSection >= DisplayUnits.dpToPx(context, 115)) && remainingWithSection > DisplayUnits.dpToPx(context, 212);
        if (timeRowVisible) {
            // With the time row the height loses two spacing units, and three more with the
            // section, so 500 px becomes 476 px and then 440 px at density 2.
            int reducedHeight = this.height -= computeSpacing(false);
            if (additionalSectionVisible) {
                this.height = reducedHeight - computeSpacing(true);
            }
        }
        // Logs the width and height as passed in, in dp, not the adjusted stored values.
        Object[] args = {DisplayUnits.pxToDp(context, width), DisplayUnits.pxToDp(context, height), timeRowVisible, additionalSectionVisible};
        DebugLog.logf(logTag, "setSize: widthDp=%d, heightDp=%d, timeRowVisible=%b, myIsAdditionalSectionVisible=%b", args);
    }
}
