package yo.widget;

/**
 * What WidgetController.getWidgetOptions throws when the AppWidgetManager call fails (the widget
 * service is gone), with that failure as its cause, so its callers see one exception type.
 */
public final class WidgetController$WidgetServiceDeadException extends RuntimeException {
    public WidgetController$WidgetServiceDeadException(Throwable cause) {
        super(cause);
    }
}
