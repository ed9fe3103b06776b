/*
 * Loading overlay page that shows a landscape title, a temperature subtitle, a weather icon and a
 * footer label above the inherited progress bar and tracker. A WeatherModel supplies the home and
 * landscape, and a LiveMomentModel built on it supplies weather info. onBeforeStart starts the
 * live model and subscribes tickListener and loadListener, and onTaskStart removes both and stops
 * it, so the two calls come in pairs around a task. onValidate stacks the children top to bottom
 * by carrying a running y. updateWeather builds the icon lazily inside textGroup, so hiding that
 * group also hides the subtitle and the icon.
 */
package unnamed;

public final class LoadingPage extends ProgressOverlay {
    public final TextField titleLabel;
    public final TextField footerLabel;
    public WeatherIcon weatherIcon;
    public final TextField subtitleLabel;

    public final LiveMomentModel waitScreen;
    public final GroupActor textGroup;

    public final ClickHandler tickListener;
    public final MultiActionFunction loadListener;
    public final String defaultTitle;
    public final LandscapeController2 dataSource;

    public LoadingPage(WaitScreenWidget dob, LocationManager2 manager) {
        super(dob);
        defaultTitle = "";
        // waitScreen reads from this model, so doDispose disposes waitScreen first.
        this.dataSource = new WeatherModel(manager, "progressWaitPage");
        this.waitScreen = new LiveMomentModel(dataSource, "WaitScreen");
        ScaleProvider styleSet = dob.requireStage().getUiManager();
        TypographyStyles styles = styleSet.getLandscape();

        TextField titleLabel2 = new TextField(dob.requireStage().getFontHolder(), styles.getPrimaryStyle());
        // The width cap grows with screen density: a density scale of 2 allows 500 units.
        titleLabel2.setMaxWidth(DeviceQuirks.getDensityScale() * 250);
        titleLabel = titleLabel2;
        addChild(titleLabel2);

        GroupActor textGroup2 = new GroupActor();
        addChild(textGroup2);
        textGroup = textGroup2;

        TextField subtitleLabel2 = new TextField(AngleMath.current().getFontHolder(), styles.getSecondaryStyle());
        // A placeholder until updateWeather sets or clears the text.
        subtitleLabel2.setText("?");
        subtitleLabel = subtitleLabel2;
        textGroup2.addChild(subtitleLabel2);

        TextField footerLabel2 = new TextField(AngleMath.current().getFontHolder(), styles.getPrimaryStyle());
        footerLabel2.setText(LocaleManager.translate("YoWindow Weather"));
        footerLabel2.setAlpha(0.7f);
        footerLabel = footerLabel2;
        addChild(footerLabel2);
        setInteractive(true);
        message = LocaleManager.translate("Loading") + "...";
        // The listener instances are kept in fields so onTaskStart can remove the same objects it
        // added.
        this.tickListener = new ClickHandler(this, 24);
        this.loadListener = new MultiActionFunction(this, 4);
    }

    @Override
    public void doDispose() {
        waitScreen.dispose();
        dataSource.dispose();
        setProgressShown(false);
    }

    @Override
    public void onValidate() {
        Stage stage = requireStage();
        ScaleProvider styleSet = stage.getUiManager();
        float density = styleSet.getDensity();
        float padding = 8 * density;
        float x = width / 2;
        // The title sits above the vertical centre by its own height, one padding and 64 density
        // units, but never nearer the top than one padding. Example: height 800, title height 40,
        // density 2 gives padding 16 and y = max(16, 400 - 40 - 16 - 128) = 216.
        float y = Math.max(padding, height / 2 - titleLabel.getHeight() - padding - 64 * density);
        x -= (titleLabel.getWidth() / 2);
        titleLabel.setX((float)Math.floor(x));
        titleLabel.setY((float)Math.floor(y));
        y += titleLabel.getHeight();
        GroupActor textGroup1 = textGroup;
        // On large screens outside compact mode the subtitle and icon are hidden and take no
        // space, so the footer follows the title directly.
        boolean isLargePortrait = DeviceQuirks.hasLargeScreen() && !DeviceQuirks.compactMode;
        textGroup1.setVisible(!isLargePortrait);
        if (textGroup1.isVisible()) {
            TextField subtitleLabel1 = subtitleLabel;
            String subtitleText = subtitleLabel1.text;
            // An empty subtitle adds no height or padding.
            if (!AppUtilsKt.equalsNullSafe(subtitleText, "")) {
                subtitleLabel1.setX((float)Math.floor(width / 2 - subtitleLabel1.getWidth() / 2));
                y = y + padding;
                subtitleLabel1.setY((float)Math.floor(y));
                y += subtitleLabel1.getHeight();
            }
            WeatherIcon weatherIcon1 = weatherIcon;
            if (weatherIcon1 != null && weatherIcon1.isVisible()) {
                y += padding;
                float iconScale = 1.4f;
                // The icon is centred on its scaled width, because the 1.4 scale set below widens
                // it.
                weatherIcon1.setX((float)Math.floor(width / 2 - (iconScale * weatherIcon1.iconWidth / 2)));
                weatherIcon1.setY((float)Math.floor(y));
                weatherIcon1.setScaleX(1.4f);
                weatherIcon1.setScaleY(1.4f);
                weatherIcon1.setAlpha(0.8f);
                y += iconScale * weatherIcon1.iconHeight;
            }
        }
        // The footer goes 8 density units below the last placed item; its y is not floored.
        float x2 = 8 * density;
        float y2 = y + x2;
        float x3 = width / 2 - (footerLabel.getWidth() / 2);
        footerLabel.setX((float)Math.floor(x3));
        footerLabel.setY(y2);
        // The progress bar spans the middle half of the width, 15 density units above the bottom
        // and 8 high. Example: width 1000 gives x 250 and length 500.
        float x4 = width / 4;
        float y3 = height - 15 * density;
        progressBar.setX(x4);
        progressBar.setY(y3);
        float x5 = width / 2;
        float y4 = 8 * density;
        progressBar.setSize(x5, y4);
        float x6 = width / 2 - (progressTracker.getWidth() / 2);
        // The tracker sits above the bar, separated by a gap as tall as the bar.
        float y5 = y3 - progressTracker.getHeight() - y4;
        progressTracker.setX((float)Math.floor(x6));
        progressTracker.setY((float)Math.floor(y5));
    }

    @Override
    public void onBeforeStart() {
        // The page refreshes first, then the model starts and the listeners attach, and then the
        // texts are filled from the current data.
        refresh();
        waitScreen.setRunning(true);
        waitScreen.signal.addListener(tickListener);
        dataSource.changeEvents.subscribe(loadListener);
        updateTitle();
        updateWeather();
    }

    @Override
    public void onTaskStart() {
        LiveMomentModel model = waitScreen;
        // This undoes the subscriptions from onBeforeStart in reverse order before the model
        // stops.
        model.signal.removeListener(tickListener);
        dataSource.changeEvents.unsubscribe(loadListener);
        model.setRunning(false);
    }

    @Override
    public void onTaskFinish() {
        refresh();
    }


    public void updateWeather() {
        String homeId = dataSource.getHomeName();
        TextField subtitleLabel1 = subtitleLabel;
        boolean visible = false;
        // With no home name the subtitle is cleared and any existing icon is hidden; no icon is
        // created on this path.
        if (homeId == null) {
            subtitleLabel1.setText("");
            SizedControl weatherIcon1 = weatherIcon;
            if (weatherIcon1 != null) {
                weatherIcon1.setVisible(false);
            }
            refresh();
            return;
        }
        LiveMomentModel model = waitScreen;
        WeatherInfo2 info = model.weatherInfo;
        WeatherInfo2 weatherInfo = model.weatherInfo;
        // Subtitle and icon show only when the temperature is a number and weatherInfo.ready is
        // false; info and weatherInfo refer to the same object.
        if (!Float.isNaN(info.temperature.value) && !weatherInfo.ready) visible = true;
        // When hidden the subtitle keeps its old text.
        subtitleLabel1.setVisible(visible);
        if (visible) {
            WeatherInfo2 weatherInfo2 = weatherInfo;
            subtitleLabel1.setText(" " + WeatherUtils.getTemperatureText(weatherInfo2));
        }
        WeatherIcon weatherIcon1 = weatherIcon;
        WeatherIcon icon1;
        // The icon is created on the first call that has a home, from the UI atlas cells named
        // with that prefix. It goes into textGroup so it shares that group's visibility.
        if (weatherIcon1 == null) {
            Cell[] cells = TickerDialogHost.findByPrefix(MemoryUtils.getInstance().getUiAtlas(), "weather_icons_large");
            WeatherIcon icon2 = new WeatherIcon(cells);
            weatherIcon = icon2;
            textGroup.addChild(icon2);
            icon1 = icon2;
        } else {
            icon1 = weatherIcon1;
        }
        icon1.setVisible(visible);
        if (visible) icon1.updateWith(weatherInfo, TemperatureFormatter.getUnits());
        refresh();
    }

    public void loadIcon(String homeId) {
        // The SwitchTask with id 2 is the callback that openLandscapeWith receives for this home
        // id.
        SwitchTask then = new SwitchTask(this, 2);
        dataSource.openLandscapeWith(homeId, then);
    }

    public void updateTitle() {
        LandscapeController2 dataSource1 = dataSource;
        LocationInfo info = dataSource1.getCurrentLandscape();
        TextField titleLabel1 = titleLabel;
        if (info == null) {
            // With no current landscape the title is the translation of defaultTitle.
            titleLabel1.setText(LocaleManager.translate(defaultTitle));
            return;
        }
        String title2 = info.getName();
        // A ready data source blanks the title; otherwise the landscape name is shown.
        titleLabel1.setText(dataSource1.isReady() ? "" : title2);
    }
}
