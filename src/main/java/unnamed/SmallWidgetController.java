package unnamed;

import yo.host.YoWindowApplication;

/**
 * The small inspector part of a forecast widget: the landscape and location model whose current
 * weather it shows, the widget's style, and whether it answers clicks. Like the widget
 * controllers beside it, it takes the application from RsSystemContext, so it can only be built
 * after the main activity has set that up.
 */
public final class SmallWidgetController {
    public final YoWindowApplication app;
    public final LandscapeInfoHolder landscape;
    public final WeatherModel location;
    public SystemSettingsSnapshot style;
    public boolean clickable = true;

    public SmallWidgetController(LandscapeInfoHolder landscape, WeatherModel location) {
        RsSystemContext systemContext = RsSystemContext.instance;
        if (systemContext == null) {
            Checks.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        this.app = (YoWindowApplication) systemContext.application;
        this.landscape = landscape;
        this.location = location;
    }
}
