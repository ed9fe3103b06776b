package unnamed;

/**
 * Resolves a widget cell's background from its appearance settings into the shared result
 * (ForecastWidgetController reads result right after each resolve): the settings' background
 * color, with the settings' background alpha, or full alpha when an opaque background is asked
 * for.
 */
public final class BackgroundResolver {
    public static final BackgroundInfo result = new BackgroundInfo();

    private BackgroundResolver() {
    }

    public static void resolve(SystemSettingsSnapshot settings, boolean opaque) {
        result.color = settings.backgroundColor;
        result.alpha = opaque ? 1.0F : settings.backgroundAlpha;
    }
}
