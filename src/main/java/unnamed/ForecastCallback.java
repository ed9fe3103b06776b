package unnamed;

/**
 * A ForecastPanel's listener on a global change that may arrive off the panel's thread; it posts
 * the panel's reaction to the panel's thread controller. Kind 0 (LocaleManager.sync, the locale
 * changed) lays the panel out again, so the day tiles show day names in the new language; kind 1
 * (Clock2.flag, the time zone changed) reloads the forecast day range for the new local dates.
 */
public final class ForecastCallback implements NoArgAction {
    public final ForecastPanel owner;
    public final int kind;

    public ForecastCallback(ForecastPanel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final ForecastPanel panel = this.owner;
        if (this.kind == 0) {
            panel.getThreadController().post(new ForecastPanelAction(panel, 0));
        } else {
            panel.getThreadController().post((NoArgAction) () -> {
                panel.refreshDateRange();
                return UnitValue.INSTANCE;
            });
        }
        return UnitValue.INSTANCE;
    }
}
