package unnamed;

/**
 * Whether the widget host logs its widget restore; off unless a debug build turns it on.
 */
public final class WidgetLogging {
    public static boolean enabled;

    private WidgetLogging() {
    }
}
