package unnamed;

/**
 * The phone screen's listener on its location button's tap signal (AppPhoneScreen adds it when
 * the button is made interactive and removes it on dispose): a tap opens the location search, as
 * a tap on the header's location button does (LocationUpdateAction kind 1). The search opens on
 * the main thread, and not once the screen is disposed.
 */
public final class TapListener implements EventHandler5 {
    public final AppPhoneScreen screen;

    public TapListener(AppPhoneScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(Object event) {
        final AppPhoneScreen screen = this.screen;
        EngineLocator.main().post(() -> {
            if (!screen.isDisposed()) {
                ((AndroidWindow) screen.host.app).openLocationSearch();
            }
            return UnitValue.INSTANCE;
        });
    }
}
