package unnamed;

/**
 * TimeIndicatorWidget's listener on the time format (FormatterProvider.formatLock): the widget's
 * width depends on the 12/24-hour format, so a format change resizes it.
 */
public final class TimeFormatListener implements EventCallback {
    public final TimeIndicatorWidget owner;

    public TimeFormatListener(TimeIndicatorWidget owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {
        this.owner.updateSize();
    }
}
